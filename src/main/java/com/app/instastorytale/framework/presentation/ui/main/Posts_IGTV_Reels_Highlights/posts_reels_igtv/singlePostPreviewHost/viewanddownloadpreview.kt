/*
 * Shows one media item of a post as a page: newInstance packs the item and its placement into
 * arguments, and onViewCreated reads them back, binds the views and starts a progress-tracked
 * image load. When the item's t flag is set, the thumbnail view is loaded and a channel lets the
 * loader reveal the play button; otherwise the plain image view is loaded. The shared view model
 * gets the item through getf on view creation and on every resume, and holds fragmentLists, where
 * onDestroy swaps this page for a fresh copy. View references live only between onViewCreated and
 * onDestroyView.
 */
package com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.singlePostPreviewHost

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.userpostspreview.DownloadPreviewClickListener
import com.android.instastorytale.AppComponent
import com.android.instastorytale.Application

import com.app.instastorytale.R
import com.app.instastorytale.business.domain.Models.PostsModel.viewanddownloadviewpagermodel
import com.app.instastorytale.databinding.FragmentViewanddownloadpreviewBinding
import com.app.instastorytale.framework.Glide.GlideLoaderWithPb
import app.glide.GlideManager
import com.app.instastorytale.framework.presentation.ui.main.Posts_IGTV_Reels_Highlights.posts_reels_igtv.InstagramPreviewsViewModel
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Keeps a no-argument constructor so the system can recreate it; all input arrives through the
 * arguments Bundle.
 */
class viewanddownloadpreview(): Fragment(R.layout.fragment_viewanddownloadpreview) {
    companion object{
        const val DEFAULT_POSITION=0
        const val INIT_MARKER = 0

        /**
         * The keys written here must match the ones read in onViewCreated, onDestroy and the view
         * model lookup; the model type has to be Serializable for putSerializable to accept it.
         */
        fun newInstance(url: viewanddownloadviewpagermodel, singlemediaui: Boolean, fragno: Int, listpos: Int): Fragment {
            val fragment = viewanddownloadpreview()
            val bundle = Bundle()
            bundle.putSerializable("model", url)
            bundle.putInt("fragno", fragno)
            bundle.putInt("listpos", listpos)
            bundle.putBoolean("singlemediaui", singlemediaui)
            fragment.arguments = bundle
            return fragment
        }
    }

    var im: ImageView? = null
    var bt: ImageButton? = null
    var loader: ProgressBar? = null
    var singlemediaui=false


    /**
     * The getter is exposed to Java as getPost instead of getF.
     */
    @get:JvmName("getPost")
    lateinit var f: viewanddownloadviewpagermodel
    var binding: FragmentViewanddownloadpreviewBinding? = null
    @Inject
    lateinit var glideManager: GlideManager
    /**
     * Set only inside onViewCreated's run blocks, which are skipped when the target view is null,
     * so it may stay uninitialized.
     */
    lateinit var glidepb: GlideLoaderWithPb

    // The posts host's view model; a page of the post opened from a link (singlemediaui) has its own
    // in that post's screen, which has no posts host
    @get:JvmName("getViewModel")
    val viewmodel : InstagramPreviewsViewModel by viewModels({
        // Evaluated on first access of viewmodel; requireArguments throws if the page was not made
        // through newInstance.
        if (requireArguments().getBoolean("singlemediaui")) requireParentFragment() else findNavController().getBackStackEntry(R.id.tab_layout)
    })


    // The image loader the app's component holds (the page is made by its post's page)
    override fun onAttach(context: Context) {
        super.onAttach(context)
        glideManager = ((context.applicationContext as Application).generatedComponent() as AppComponent).glideManager()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated on every resume, so getf receives f again each time this page
        // returns to the foreground.
        viewmodel.getf(f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding= FragmentViewanddownloadpreviewBinding.bind(view)

        im=requireView().findViewById(R.id.immview)
        bt= requireView().findViewById(R.id.viewpagerplayicon)
        loader=requireView().findViewById(R.id.progressbarl)

        // A hard cast: a missing or wrong "model" argument throws here.
        f = arguments?.getSerializable("model") as viewanddownloadviewpagermodel
        singlemediaui= requireArguments().getBoolean("singlemediaui")
        viewmodel.getf(f)
        run {

            if(f.t){
                binding?.immthumbnail?.run {

                    // signals when the play button may be shown
                    val d = Channel<Boolean>()

                    glidepb= GlideLoaderWithPb(
                        this,
                        loader,
                        glideManager.getRequestManager()
                    )

                    val glideRequest = RequestOptions()
                        .priority(Priority.HIGH)

                    glidepb.progress = 0
                    // The channel is unbuffered, so this collector is launched before loadImage
                    // gets d; it runs in the view's lifecycle scope and stops with the view, and a
                    // false value leaves the button unchanged.
                    d.receiveAsFlow().onEach {
                        if(it){
                            bt?.visibility=View.VISIBLE
                        }
                    }
                        .launchIn(this@viewanddownloadpreview.viewLifecycleOwner.lifecycleScope)

                    glidepb.loadImage(
                        url = f.s,
                        glideRequest= glideRequest,
                        someflow = d,
                        position = 0,
                        3
                    )
                }
                // Only the thumbnail branch wires the button, handing the listener this fragment.
                bt?.setOnClickListener(DownloadPreviewClickListener(this@viewanddownloadpreview))
            }
            else {
                im?.run {

                    glidepb= GlideLoaderWithPb(
                        this,
                        loader,
                        glideManager.getRequestManager()
                    )

                    glidepb.progress = 0
                    // No channel is passed, so nothing here changes the play button's visibility.
                    glidepb.loadImage(
                        url = f.s,
                        glideRequest= RequestOptions(),
                        someflow = null,
                        position = 0,
                        4
                    )
                }
            }

        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // replace this fragment in its list with a fresh instance at the same position
        if(!viewmodel.fragmentLists[requireArguments().getInt("listpos")].isNullOrEmpty()){
            viewmodel.fragmentLists[requireArguments().getInt("listpos")]!!.remove(this)
            val fragment = newInstance(f, singlemediaui, requireArguments().getInt("fragno"), requireArguments().getInt("listpos"))
            viewmodel.fragmentLists[requireArguments().getInt("listpos")]!!.add(requireArguments().getInt("fragno"), fragment)
        }

    }
    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so these references are dropped here and set again in
        // the next onViewCreated.
        im=null
        bt= null
        loader=null
        binding=null
        // The check avoids touching glidepb when neither view was there to load into.
        if(::glidepb.isInitialized)
            glidepb.clear()
    }




}
