/*
 * Shows a bottom-sheet menu for one media item and hands each button to a listener object that
 * receives the fragment itself. The actions in this package read the fragment's args, appContext
 * and instagramPreviewsViewModel, so these must be ready before any button is pressed;
 * onViewCreated sets appContext before it installs the listeners. URLs from the fragment's own
 * view model open in whatever activity handles ACTION_VIEW. The button references are set in
 * onViewCreated and cleared in onDestroyView.
 */
package com.app.instastorytale.framework.presentation.ui.main.BottomSheetsScreen.MediaContentMenuItems

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import app.billing.dialog.VibrateExtension
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.mediacontentmenu.BottomSheetExpandListener
import app.ui.mediacontentmenu.DownloadClickListener
import app.ui.mediacontentmenu.HiltBottomSheetFragment
import app.ui.mediacontentmenu.MediaContentMenuArgs
import app.ui.mediacontentmenu.NavigateClickListener
import app.ui.mediacontentmenu.OpenExternalClickListener
import app.ui.mediacontentmenu.ParentViewModelStoreOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills the injected fields before onViewCreated runs, so the listeners can use
 * sharedFunctionsProvider and vibrate.
 */
@AndroidEntryPoint
class MediaContentMenu : HiltBottomSheetFragment()
{
    /**
     * Read from the fragment's arguments; mediaContentMenuInfo supplies the type, groupKey, subdir
     * and subinnerdir that the actions use.
     */
    val args by navArgs<MediaContentMenuArgs>()
    @Inject
    lateinit var sharedFunctionsProvider:SharedFunctionsProvider

    /**
     * Scoped to this fragment, so it is cleared when the menu is gone for good.
     */
    val viewmodel by viewModels<MediaContentMenuViewModel>()
    /**
     * The store comes from the owner that ParentViewModelStoreOwner builds around this fragment,
     * not from the fragment itself; StartReelsDownloadAction reads previewsResult from this model.
     */
    val instagramPreviewsViewModel by viewModels<InstagramPreviewsViewModel>(ownerProducer = {ParentViewModelStoreOwner(this)})
    @Inject
    lateinit var vibrate: VibrateExtension
    /**
     * Nullable so onDestroyView can drop them and the fragment does not keep views of a destroyed
     * layout.
     */
    var sharebt:TextView?=null
    var savebt:TextView?=null
    var playbt:TextView?=null

    // Whether the menu is open; each button closes it before it acts
    val menuState = MenuState()

    /**
     * open starts as true when the menu is created.
     */
    class MenuState {
        var open = true
    }

    // A busy download service takes a reel once its running list is taken, after the menu has
    // closed: what that step reads is kept while the menu is open
    lateinit var appContext: Context


    companion object {
        const val initialValue = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
         val root  = requireView().findViewById<ConstraintLayout>(R.id.bootomroot)
         val download  = requireView().findViewById<TextView>(R.id.downloadbt)
        sharebt  = requireView().findViewById<TextView>(R.id.sharebt)
        savebt  = requireView().findViewById<TextView>(R.id.savebt)
        playbt  = requireView().findViewById<TextView>(R.id.playbt)


        // The application context outlives this fragment, so a service started after the menu
        // closes still has a valid context.
        appContext = requireContext().applicationContext
        // Reading the delegated property creates the view model at this point, and only for items
        // of type "reels".
        if (args.mediaContentMenuInfo.type == "reels") instagramPreviewsViewModel

        // Each listener gets the fragment itself and reads its fields when clicked, not when it is
        // built.
        savebt?.setOnClickListener(DownloadClickListener(this))
        playbt?.setOnClickListener(NavigateClickListener(this))
        sharebt?.setOnClickListener(OpenExternalClickListener(this))
        // A reel or IGTV item opens on the service's site
        viewmodel.urlEvents.observe(viewLifecycleOwner) { url ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * The default bottom-sheet dialog gets a show listener that expands the sheet.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Any exception while installing the listener is swallowed, and the dialog is then
        // returned without it.
        try
        {
            dialog.setOnShowListener(BottomSheetExpandListener(dialog))
        }
        catch (e: Exception)
        {

        }
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bottom__dialog_, container, false)
    }

    override fun onDestroyView()
    {
        // The references are cleared after the superclass tears the view down; a later click
        // handler must not rely on them.
        super.onDestroyView()
        sharebt=null
        savebt=null
        playbt=null
    }



}
