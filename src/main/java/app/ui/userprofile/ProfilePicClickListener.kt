/*
 * Starts a profile-picture download on click, using a URL kept in a mutable holder that may still
 * be unset. With a URL present, the fragment's shared download helper is called with all storage
 * flags off; otherwise a toast asks the user to wait.
 */
package app.ui.userprofile

import android.view.View
import android.widget.Toast
import com.app.instastorytale.framework.presentation.ui.main.UserProfile.FetchAndViewProfilePic
import kotlin.jvm.internal.Ref

class ProfilePicClickListener(val url:Ref.ObjectRef<String?>,
                              val profileFragment: FetchAndViewProfilePic,
                              val userId:String?,
                              val userName:String?):View.OnClickListener{
    override fun onClick(v: View?) {
        url.let {
            // The element is read on each click, so a URL stored after construction is picked up;
            // userId and userName must be non-null by then or !! throws.
            it.element?.let {
                profileFragment.sharedFunctionsProvider.downloadMedia(it,
                    saveDataToStorageAfterDownload = false,
                    saveUrlToStorage = false,
                    userId =  userId!!,
                    userName = userName!!,
                    profilePicOrVideo = false,
                    fetchedCallback = profilePicFetchedCallback,
                    downloadContext = profileFragment.requireContext(),
                    launchedFromWhere = profilePicFailedCallback(profileFragment)
                )
            }?:kotlin.run {
                Toast.makeText(profileFragment.requireContext(),"Wait for Profile-Pic", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
