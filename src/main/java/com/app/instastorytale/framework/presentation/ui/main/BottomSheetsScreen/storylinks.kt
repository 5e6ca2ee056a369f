/*
 * Shows a bottom sheet that describes one story link target and offers a single button to open it.
 * The caller passes a "modeltype" argument plus string arguments for that type. onViewCreated
 * picks the matching branch, fills the username, fullname and profilepic views, sets the button
 * text through setbtname and attaches a click listener built from this fragment and the target's
 * key. The view binding exists only from onCreateView to onDestroyView. MainViewModel.clicked is
 * set true when the view is built and false on dismiss, and dismissal also sends true on
 * MainViewModel.dialogdismisslistener.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import app.presentation.ui.main.bottomsheet.BottomSheetExpandListener
import app.presentation.ui.main.bottomsheet.HashtagClickListener
import app.presentation.ui.main.bottomsheet.LinkClickListener
import app.presentation.ui.main.bottomsheet.LocationClickListener
import app.presentation.ui.main.bottomsheet.ShortcodeClickListener
import app.presentation.ui.main.bottomsheet.UsernameClickListener
import lib.imaging.ext.loadDrawable

import com.app.instastorytale.R
import app.story.parser.PlaceholderImages
import com.app.instastorytale.databinding.FragmentStorylinksBinding
import app.framework.context.ContextDependentMethods
import app.glide.GlideManager
import com.app.instastorytale.framework.presentation.ui.main.MainViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class storylinks : BottomSheetDialogFragment() {

    /**
     * Replaced in onViewCreated by the required "modeltype" argument. A value other than a, b, c,
     * e or f leaves the inflated layout and the button text unchanged.
     */
    var modeltype = "null"
    /**
     * Non-null only between onCreateView and onDestroyView; the safe calls elsewhere skip view
     * updates when it is null.
     */
    var binding: FragmentStorylinksBinding? = null
    @Inject
    lateinit var glideManager: GlideManager
    @Inject
    lateinit var contextDependentMethods: ContextDependentMethods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MainViewModel.clicked = true
        // requireArguments throws IllegalStateException when no bundle was set, and each !! throws
        // when its key is missing, so callers must supply modeltype and every key that the chosen
        // branch reads.
        modeltype = requireArguments().getString("modeltype")!!
        // Post branch: hides fullname and shows a fixed preview image rather than a fetched one;
        // only sc goes to the listener.
        if (modeltype == "a") {
            setbtname("View Post")

            val sc: String = requireArguments().getString("sc")!!
            binding?.apply {
                fullname.visibility = View.GONE
                profilepic.visibility = View.VISIBLE
                glideManager.loadImage(profilepic, PlaceholderImages.postPreview)


                storylinkbt.setOnClickListener (ShortcodeClickListener(this@storylinks, sc))
            }
        }


        // Profile branch needs username, fullname and url. The url image falls back to
        // R.drawable.profilementions and is circle-cropped.
        if (modeltype == "b") {
            setbtname("Visit Profile")
            val username: String = requireArguments().getString("username")!!
            val fullname: String = requireArguments().getString("fullname")!!
            val photourl: String = requireArguments().getString("url")!!

            binding?.username?.visibility = View.VISIBLE
            binding?.profilepic?.visibility = View.VISIBLE

            binding?.username?.setText(username)
            binding?.fullname?.setText(fullname)
            binding?.fullname?.visibility = View.VISIBLE

            binding?.apply {
                glideManager.loadProfileImage(profilepic, photourl, R.drawable.profilementions, username = username, circleCrop = true)
                storylinkbt.setOnClickListener(UsernameClickListener(this@storylinks, username))

            }
        }

        if (modeltype == "c") {
            val link: String = requireArguments().getString("link")!!
            val linktile: String = requireArguments().getString("linktitle")!!

            // The button shows the caller's title instead of fixed text, while the link itself
            // appears in the username view.
            setbtname(linktile)
            binding?.apply {
                username.visibility = View.VISIBLE
                profilepic.visibility = View.VISIBLE
                glideManager.loadDrawable(profilepic, R.drawable.ic_baseline_link_24)
               storylinkbt.setOnClickListener(LinkClickListener(this@storylinks, link))
            }
            binding?.username?.setText(link)

        }

        // The location name is displayed, but locationpk, not the name, is passed to the listener.
        if (modeltype == "e") {
            setbtname("View Location")
            val locationname: String = requireArguments().getString("locationname")!!
            val locationpk: String = requireArguments().getString("locationpk")!!
            binding?.username?.setText(locationname)
            binding?.username?.visibility = View.VISIBLE
            binding?.apply {
                profilepic.visibility = View.VISIBLE
                glideManager.loadDrawable(profilepic, R.drawable.ic_baseline_location_on_24)
                storylinkbt.setOnClickListener (LocationClickListener(this@storylinks, locationpk))

            }
        }

        if (modeltype == "f") {
            setbtname("Visit Hashtag")
            val hashtagname: String = requireArguments().getString("hashtagname")!!
            // For hashtagname "kotlin" the view shows "#kotlin", while the listener receives the
            // bare "kotlin".
            binding?.username?.setText("#"+hashtagname)
            binding?.username?.visibility = View.VISIBLE

            binding?.apply {
                profilepic.visibility = View.VISIBLE
                glideManager.loadDrawable(profilepic, R.drawable.hashicon)
                storylinkbt.setOnClickListener ( HashtagClickListener(this@storylinks, hashtagname))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStorylinksBinding.inflate(inflater, container, false)
        // !! cannot fail here because binding was assigned on the previous line.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not keep the destroyed view hierarchy.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears the flag that onViewCreated set.
        MainViewModel.clicked = false
        // Notify observers that the sheet was dismissed
        lifecycleScope.launch {
            // Sent from a coroutine on lifecycleScope rather than directly inside onDismiss.
            MainViewModel.dialogdismisslistener.send(true)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        try {
            // Any exception raised while attaching the show listener is caught, so the default
            // dialog is still returned.
            dialog.setOnShowListener( BottomSheetExpandListener(dialog))
        } catch (e: Exception) {
        }
        return dialog
    }

    companion object {
        const val DEFAULT_INDEX = 0

    }

    private fun setbtname(text: String) {
        // Does nothing when binding is null, for example after onDestroyView.
        binding?.storylinkbt?.setText(text)
    }
}
