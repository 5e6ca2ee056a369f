/*
 * Caches story media and user profile media as files in two subdirectories of the app cache
 * directory, doing all file work on the IO dispatcher. Story file names are expected to carry a
 * timestamp in seconds between two "##" markers. timefromname reads that timestamp, and both the
 * 24-hour expiry and the size trimming rely on it. Each directory accessor creates its folder on
 * demand, so no call has to come first. Failures are mostly swallowed: writes return false, and
 * deletions skip files that throw.
 */
package com.app.instastorytale.business.data.torlaTroCache

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class TorlaTroCacheStorageServiceImpl(private val context: Context): TorlaTroCacheStorageService {

    override suspend fun createStoryCacheFile(name: String, ips: InputStream): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                // use closes the stream even when copying throws, and the catch then turns the
                // failure into false. An existing file with the same name is overwritten.
                FileOutputStream(File(createMainCacheDirectory(), name)).use { fileOutput ->

                    // stores the media by parts
                    storeMediaByParts(fileOutput, ips)

                    fileOutput.flush()
                    fileOutput.close()
                }
                return@withContext true
            } catch (e: Exception) {
                return@withContext false
            }
        }
    }

    override suspend fun getUserProfileCacheFile(name: String): File? {
        return withContext(Dispatchers.IO) {
            val directory = File(createUserProfileCacheDirectory(), name)

            return@withContext if (directory.exists()) {
                directory
            } else {
                null
            }
        }
    }

    private suspend fun storeMediaByParts(
        it: FileOutputStream,
        ips: InputStream
    ) {
        return withContext(Dispatchers.IO) {
            // Copies in chunks of 1,024,000 bytes. read returns -1 at end of stream, so any count
            // that is not positive ends the loop.
            val buffer = ByteArray(1000 * 1024)
            var length: Int
            // also stores the read count in length before it is compared, so write only receives
            // the bytes actually read in this pass.
            while (ips.read(buffer).also { length = it } > 0) {
                it.write(buffer, 0, length)
            }
        }
    }

    override suspend fun createMainCacheDirectory(): File {
        return withContext(Dispatchers.IO) {
            var directory = File(context.cacheDir, "LIVE_STORIES_CACHE_DIRECTORY")

            // creates the main cache directory
            if (!directory.exists()) {
                directory.mkdir()

            }

            return@withContext directory
        }
    }

    override suspend fun deleteExpiredStories() {
        return withContext(Dispatchers.IO) {

            // deletes all the expired stories cached from the phone

            // attempts to create/or if exists use the existing directory
            val mainDir: File = createMainCacheDirectory()

            mainDir.listFiles()?.forEach {
                try {
                    // Compared in seconds, so the timestamp in the name must be in seconds too.
                    // 86400 seconds is 24 hours. A name stamped 1000 is deleted once the clock
                    // reaches 87400. A name with no parsable stamp yields 0 and is deleted on the
                    // first run.
                    val currentTime: Long = System.currentTimeMillis() / 1000

                    // if the story is expired (more than 24hrs) the story is deleted
                    if (currentTime >= timefromname(it.name) + 86400) {
                        it.delete()
                    }

                } catch (e: Exception) {}
            }

        }
    }

    override suspend fun deleteMainCacheDirectory() {
        return withContext(Dispatchers.IO) {
            // Removes no directory. It prunes expired stories, then clears profile files only if
            // the story folder lists successfully and is empty. If listFiles returns null, the
            // profile files stay.
            deleteExpiredStories()

            // if there are no files in the main directory, delete files in the profile cached directory
            val mainDir: File = createMainCacheDirectory()
            val result: Array<File>? = mainDir.listFiles()

            if (result != null && result.isEmpty()) {
                val profileDir: File = createUserProfileCacheDirectory()

                profileDir.listFiles()?.forEach { try {it.delete()} catch (e: Exception) {} }
            }
        }

    }

    override suspend fun createUserProfileCacheDirectory(): File {
        return withContext(Dispatchers.IO) {
            var directory = File(context.cacheDir, "LIVE_STORIES_PROFILE_CACHE_DIRECTORY")

            // creates profileDir directory
            if (!directory.exists()) {
                directory.mkdir()
            }

            return@withContext directory
        }
    }

    override suspend fun createUserProfielCacheFile(name: String, ips: InputStream): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                FileOutputStream(File(createUserProfileCacheDirectory(), name)).use { fileOutput ->
                    // stores the media by parts
                    storeMediaByParts(fileOutput, ips)
                    fileOutput.flush()
                    fileOutput.close()
                    // Returning from inside use still closes the stream before true is delivered.
                    return@withContext true
                }
            } catch (e: Exception) {
                return@withContext false
            }
        }
    }

    override suspend fun getStoryCacheFile(name: String): Uri? {
        return withContext(Dispatchers.IO) {
            val file = File(createMainCacheDirectory(), name)

            return@withContext if (file.exists()) {
                try {
                    // Refreshes the modification time on each read. Expiry and trimming order go
                    // by the name timestamp, not by this value.
                    file.setLastModified(System.currentTimeMillis())
                } catch (e: Exception) {}

                Uri.fromFile(file)

            } else {
                null
            }
        }
    }

    override suspend fun deleteAll() {
        return withContext(Dispatchers.IO) {
            deleteAllStories()

            val profileDir: File = createUserProfileCacheDirectory()

            profileDir.listFiles()?.forEach {
                try {
                    it.delete()
                } catch (e: Exception) {}
            }
        }
    }

    override suspend fun deleteAllStories() {
        return withContext(Dispatchers.IO) {
            val mainDir: File = createMainCacheDirectory()

            mainDir.listFiles()?.forEach {
                try {
                    it.delete()
                } catch (e: Exception) {}
            }
        }
    }

    override suspend fun handleTorlaTroInsertionStorage() {
        return withContext(Dispatchers.IO) {
            val mainDir: File = createMainCacheDirectory()
            val mainDirFiles: Array<File>? = mainDir.listFiles()
            // The limit is in decimal megabytes, because each length in bytes is multiplied by
            // 0.000001. Three 120,000,000-byte files count as 360 MB, which is over the limit.
            // Deleting the oldest one brings the total to 240 MB and stops the loop.
            val maxSize = 300.0

            var currentDirSize = 0.0
            mainDirFiles?.forEach {
                currentDirSize += it.length() * 0.000001
            }

            //If the current size is lower that the limit it will not delete any file
            if (currentDirSize < maxSize)
                return@withContext

            //here deletes the oldest file for space
            val oldestFileFirst = createMainCacheDirectory().listFiles()?.sortedWith { o1, o2 -> (timefromname(o1.name).toInt() - timefromname(o2.name).toInt()) }

            oldestFileFirst?.forEach {
                val size = it.length() * 0.000001
                currentDirSize -= size

                //Deletes the file
                it.delete()

                //If it has space now finishes
                if (currentDirSize < maxSize)
                    return@withContext
            }

            //if the current size is bigger that the maxSize it will delete the other files to free some space
            if (currentDirSize >= maxSize)
                deleteAllStories()
        }
    }


    /**
     * Returns the text between the first "##" and the next "##" as a Long. For example,
     * "a##1500##b.mp4" gives 1500. For "abc", firstIndex becomes 1, the second indexOf is -1,
     * substring throws, and the result is 0.
     */
    private fun timefromname(name: String): Long {
        return try {
            val firstIndex = name.indexOf("##") + 2
            val time: String = name.substring(firstIndex, name.indexOf("##", firstIndex))
            time.toLong()
        } catch (e: Exception) {
            0L
        }
    }
}
