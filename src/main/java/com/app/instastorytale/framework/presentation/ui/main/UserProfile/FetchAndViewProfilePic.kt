/*
 * Shows one user's profile picture, taking the user id and full name from the fragment arguments.
 * A URL already held in the view model's `profilePicCache` is loaded straight away. Otherwise it
 * is fetched on the IO dispatcher and cached, and the image loads only inside the callback given
 * to `showInterstitialAd`. Tapping the card passes the URL to `sharedFunctionsProvider` and
 * navigates to the all-media screen. `binding` is set in `onViewCreated` and cleared in
 * `onDestroyView`.
 */
package com.app.instastorytale.framework.presentation.ui.main.UserProfile

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.app.instastorytale.R
import com.app.instastorytale.Utils.SharedFunctionsProvider
import com.app.instastorytale.business.data.sharedDataSource.SharedPreferencesRepository.SharedPrefRepository
import app.ui.binding.ScalingCardBinding as FragmentFetchAndViewProfilePicBinding
import com.app.instastorytale.framework.AdsManager.GeneralAdsManager
import app.glide.GlideManager
import com.app.instastorytale.framework.presentation.ui.UICommunicationListener
import com.app.instastorytale.framework.presentation.ui.main.MainActivity
import app.ui.userprofile.FetchAndViewProfilePicViewModelStoreOwner
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class FetchAndViewProfilePic : Fragment(R.layout.fragment_fetch_and_view_profile_pic) {

    var binding: FragmentFetchAndViewProfilePicBinding? = null
    /**
     * The view model store comes from `FetchAndViewProfilePicViewModelStoreOwner` wrapping this
     * fragment, so the URL cache lives as long as that store keeps the view model.
     */
    val viewModel: UserProfileScreenViewModel by viewModels(ownerProducer = {
        FetchAndViewProfilePicViewModelStoreOwner(this)
    })

    @Inject
    lateinit var glideManager: GlideManager
    @Inject
    lateinit var sharedPrefRepository: SharedPrefRepository
    @Inject
    lateinit var sharedFunctionsProvider: SharedFunctionsProvider
    /**
     * Not injected: `onAttach` sets it by casting the host context.
     */
    lateinit var uiCommunicationListener: UICommunicationListener
    @Inject
    lateinit var generalAdsManager: GeneralAdsManager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding = FragmentFetchAndViewProfilePicBinding.bind(view)

        val backPressCallBack = object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {

                // Let the native interstitial consume the back press while it is on screen
                if((requireActivity() as MainActivity).isNativeInterstialShowing()){
                    return
                }
                // Disabling first makes the re-dispatched press skip this callback and reach the
                // next handler instead of looping back here.
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Tied to `viewLifecycleOwner`, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,backPressCallBack)


        // `getString` gives null for a missing key, and `id!!` in the fetch path then throws.
        val id = requireArguments().getString("userid")
        val username = requireArguments().getString("fullname")

        // Profile picture URLs already fetched are cached in the view model by user id
        var picUrl = viewModel.profilePicCache[id]

        binding?.run{
            if(picUrl == null){

                progressbar.visibility = View.VISIBLE
                // The coroutine is bound to the fragment's lifecycle rather than the view's.
                lifecycleScope.launch(Dispatchers.IO) {

                    val newPicUrl = viewModel.getProfilePicUrl(id!!)
                    // On a null result nothing else happens, so the progress bar stays visible and
                    // the card stays hidden.
                    if (newPicUrl != null) {
                        // The click listener's lambda reads this var, so it sees the fetched URL
                        // from here on.
                        picUrl = newPicUrl
                        viewModel.profilePicCache[id]  = newPicUrl
                        // Inside `launch`, `this` is the coroutine scope, so the binding is kept
                        // under its own name for the nested callbacks.
                        val thisBanner = this@run

                        withContext(Dispatchers.Main){
                            generalAdsManager.showInterstitialAd(
                                onInterstitialLoadedCallBack ={
                                    glideManager.loadUrl(
                                        thisBanner.picholder,
                                        newPicUrl,
                                        onReadyCallBack = {
                                            if(sharedPrefRepository.shouldShowZoomHint()){
                                                // The hint keeps appearing on each load until the
                                                // tooltip's callback clears the flag.
                                                uiCommunicationListener.showTooltip("Pinch to Zoom"){
                                                    sharedPrefRepository.setShowZoomHint(false)
                                                }
                                            }
                                            thisBanner.dcard.visibility = View.VISIBLE
                                            thisBanner.progressbar.visibility = View.GONE
                                        },null)
                                },activity as MainActivity, this@FetchAndViewProfilePic.view)
                        }

                    }

                }
            }else{
                // The cached path shows no ad and no zoom hint.
                glideManager.loadUrl(picholder,picUrl!!,
                    onReadyCallBack = {
                        dcard.visibility = View.VISIBLE
                        progressbar.visibility = View.GONE
                    },null)
            }

            dcard.setOnClickListener {
                // Taps are ignored until a URL is known.
                picUrl?.let { url ->
                    sharedFunctionsProvider.showProfilePic(url, id, username, {}) {
                        val bundle = Bundle()
                        bundle.putBoolean("storyOfflineMode",false)
                        findNavController().navigate(R.id.action_fetchAndViewProfilePic_to_allmediashow, bundle)
                    }
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try{
            // `hideToolbar` runs only when the host implements the listener.
            uiCommunicationListener = context as UICommunicationListener
            uiCommunicationListener.hideToolbar()
        }catch (e: ClassCastException){

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed;
        // callers reach it through `binding?.`.
        binding = null
    }

}
