package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.StoriyMentionedUsers

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.autodownload.adapter.MentionsAdapter
import app.framework.context.ContextDependentMethods
import app.story.mentions.BottomSheetExpander
import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.allinone
import com.app.instastorytale.business.domain.Models.PostsModel.reelmentions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The users that a story mentions (its "allinone"), opened expanded; a tapped user's profile opens
 * on the service's site, as the story links' profile row opens it. A plain sheet whose field the
 * component fills (MentionedUsersInjector).
 */
class StoryMentionedUsers : BottomSheetDialogFragment(), MentionsAdapter.Interaction {

    lateinit var contextDependentMethods: ContextDependentMethods

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.story_mentioned_users, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val story = requireArguments().getSerializable("allinone") as allinone?
        view.findViewById<RecyclerView>(R.id.mentionsList).adapter =
            MentionsAdapter(story?.reelMentions?.mentions.orEmpty(), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(BottomSheetExpander(it)) }

    override fun onItemSelected(position: Int, item: reelmentions) {
        contextDependentMethods.openUri(Uri.parse("https://www.instagram.com/" + item.username + "/"))
    }
}
