package app.offline.media

import android.net.Uri
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel
import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile
import java.io.File

/**
 * The app's downloaded media in shared storage (MediaStore `Pictures|Movies/IG-Stories`):
 * one tile per album, the files of one album, and deletion. TalreZoStore implements it.
 */
interface OfflineStorageService {
    suspend fun deleteMediaCatche(uri: Uri): Boolean

    suspend fun getSingleUserMediaPreview(imageMediapath: String, videoMediapath: String, offlineStoriesMode: Boolean): List<AutoDownloadTile>

    suspend fun getAllMediaFilesOfSingleUser(imageMediapath: String, videoMediapath: String, offlineStoriesMode: Boolean): List<autodownloadmodel>

    fun getExternalFilesDir(name: String): File?
}
