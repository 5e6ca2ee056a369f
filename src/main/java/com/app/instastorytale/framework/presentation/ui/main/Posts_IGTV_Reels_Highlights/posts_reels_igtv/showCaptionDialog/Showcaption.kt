/*
 * Shows the text from the "caption" argument in a bottom sheet dialog, whose show listener is
 * attached in onCreateDialog. The copy button gets a ShowCaptionClickListener built with the same
 * text. noticeText holds the notice view from onViewCreated until onDestroyView clears it.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.showCaptionDialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.framework.context.ContextDependentMethods
import app.ui.showcaption.BottomSheetShowListener
import app.ui.showcaption.ShowCaptionClickListener
import app.ui.showcaption.ShowCaptionHiltBase
import com.app.instastorytale.R
import javax.inject.Inject

/** A post's caption in a bottom sheet, opened fully, with a button that copies it. */
class Showcaption : ShowCaptionHiltBase() {

    @Inject
    lateinit var contextDependentMethods: ContextDependentMethods

    // "Copied", shown once the caption is on the clipboard
    @JvmField var noticeText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.showcaption, container, false)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener is set before the dialog is returned, because the dialog is shown later and
        // the listener must already be in place.
        dialog.setOnShowListener(BottomSheetShowListener(dialog))
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument comes back as null, and toString() turns it into the text "null"
        // rather than failing.
        val caption = requireArguments().getString("caption").toString()
        view.findViewById<TextView>(R.id.captionText).text = caption
        noticeText = view.findViewById(R.id.noticeText)
        view.findViewById<View>(R.id.copybt).setOnClickListener(ShowCaptionClickListener(this, caption))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference stops the fragment from keeping the destroyed view alive while
        // the fragment itself remains.
        noticeText = null
    }

    companion object {
        @JvmField var initMarker = 0
    }
}
