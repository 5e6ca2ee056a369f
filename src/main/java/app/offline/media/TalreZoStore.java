/*
 * Reads and deletes downloaded media through Android's MediaStore, implementing
 * OfflineStorageService with Kotlin suspend-style signatures that return their result directly.
 * Both listing methods query images first and then videos. Each query is filtered by a path
 * prefix, which is matched against relative_path on API 29+ and against the absolute _data path
 * below it, and each cursor is closed before the next query starts. getSingleUserMediaPreview
 * keeps one newest tile per album, using getAlbumName to cut the album folder out of the path.
 * getAllMediaFilesOfSingleUser returns every matching item and takes the timestamp from the file
 * name when isEpochName accepts it.
 */
package app.offline.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.app.instastorytale.business.domain.model.offline.AutoDownloadTile;
import com.app.instastorytale.business.domain.Models.PostsModel.autodownloadmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;

public final class TalreZoStore implements OfflineStorageService {
    /**
     * Used for every MediaStore query and for deletion on API 29+; the context is only used by
     * getExternalFilesDir.
     */
    public final ContentResolver contentResolver;
    public final Context context;

    /**
     * On API 29+ the item is deleted through the content resolver; below that, the URI's path is
     * treated as a file path. Returns true whenever no exception is thrown, without checking the
     * deleted row count or the result of File.delete.
     */
    @Override
    public Object deleteMediaCatche(Uri uri, Continuation<? super Boolean> continuation) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.contentResolver.delete(uri, null, null);
            } else {
                new File(uri.getPath()).delete();
            }
            return true;
        } catch (Exception e) {
            // An exception is reported as false on every API level, including API 29.
            return false;
        }
    }

    /**
     * Builds one preview tile per album from the images and videos under the two path prefixes.
     * Paths containing "Offline stories" are dropped unless offlineStoriesMode is set. Images and
     * videos share tilesByAlbum, so a video with a newer date_modified replaces an image tile of
     * the same album.
     */
    @Override
    public Object getSingleUserMediaPreview(String imageMediapath, String videoMediapath, boolean offlineStoriesMode, Continuation<? super List<AutoDownloadTile>> continuation) {
        ArrayList tiles = new ArrayList<>();
        Uri imagesUri = isAndroidQOrAbove() ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        HashMap tilesByAlbum = new HashMap();
        String[] imageProjection = {"date_modified", "_display_name", "_id", "mime_type", isAndroidQOrAbove() ? "relative_path" : "_data", "date_added", "bucket_display_name"};
        String imageSelection = isAndroidQOrAbove() ? "relative_path LIKE ?" : "_data LIKE ?";
        // The trailing % makes LIKE a prefix match, e.g. "Pictures/user/" also matches
        // "Pictures/user/sub/"; any % or _ inside the given path acts as a wildcard too.
        String[] imageSelectionArgs = {imageMediapath + "%"};
        Cursor imageCursor = this.contentResolver.query(imagesUri, imageProjection, imageSelection, imageSelectionArgs, null, null);
        try {
            // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
            // column is absent, and the catch below closes the cursor before rethrowing.
            Integer idColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("_id")) : null;
            Integer dateColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("date_modified")) : null;
            Integer nameColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("_display_name")) : null;
            Integer bucketColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("bucket_display_name")) : null;
            Integer pathColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow(isAndroidQOrAbove() ? "relative_path" : "_data")) : null;
            while (imageCursor.moveToNext()) {
                Long id = idColumn != null ? Long.valueOf(imageCursor.getLong(idColumn)) : null;
                Long dateModified = dateColumn != null ? Long.valueOf(imageCursor.getLong(dateColumn)) : null;
                String displayName = nameColumn != null ? imageCursor.getString(nameColumn) : null;
                String bucketName = bucketColumn != null ? imageCursor.getString(bucketColumn) : null;
                String relativePath = pathColumn != null ? imageCursor.getString(pathColumn) : null;
                // The item URI is the row's _id appended to the external images URI.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                // Rows missing any of the four fields are skipped, as are rows whose path contains
                // "Offline stories" when offlineStoriesMode is false.
                if (displayName != null && bucketName != null && relativePath != null && dateModified != null && (offlineStoriesMode || !relativePath.contains("Offline stories"))) {
                    // The album name is the map key, so rows from different buckets that cut to
                    // the same folder name compete for one tile.
                    String albumName = getAlbumName(relativePath, bucketName, offlineStoriesMode);
                    // Keep only the newest item of each album
                    if (tilesByAlbum.get(albumName) == null || ((AutoDownloadTile) tilesByAlbum.get(albumName)).dateModified < dateModified) {
                        // The strict < keeps the earlier entry on equal dates, so an image wins a
                        // tie against a video of the same album and date.
                        tilesByAlbum.put(albumName, new AutoDownloadTile(contentUri, bucketName, dateModified, albumName, null));
                    }
                }
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(imageCursor, th);
            throw th;
        }
        // On success the cursor is closed here, because the catch only runs on the failure path.
        CloseableKt.closeFinally(imageCursor, null);
        Uri videosUri = isAndroidQOrAbove() ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] videoProjection = {"date_modified", "_display_name", "_id", "mime_type", isAndroidQOrAbove() ? "relative_path" : "_data", "date_added", "bucket_display_name"};
        String videoSelection = isAndroidQOrAbove() ? "relative_path LIKE ?" : "_data LIKE ?";
        String[] videoSelectionArgs = {videoMediapath + "%"};
        Cursor videoCursor = this.contentResolver.query(videosUri, videoProjection, videoSelection, videoSelectionArgs, null, null);
        try {
            Integer idColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("_id")) : null;
            Integer dateColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("date_modified")) : null;
            Integer nameColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("_display_name")) : null;
            Integer bucketColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("bucket_display_name")) : null;
            Integer pathColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow(isAndroidQOrAbove() ? "relative_path" : "_data")) : null;
            while (videoCursor.moveToNext()) {
                Long id = idColumn != null ? Long.valueOf(videoCursor.getLong(idColumn)) : null;
                Long dateModified = dateColumn != null ? Long.valueOf(videoCursor.getLong(dateColumn)) : null;
                String displayName = nameColumn != null ? videoCursor.getString(nameColumn) : null;
                String bucketName = bucketColumn != null ? videoCursor.getString(bucketColumn) : null;
                String relativePath = pathColumn != null ? videoCursor.getString(pathColumn) : null;
                // Video tiles use the external video URI but go into the same map as the image
                // tiles, so both kinds compete per album.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                if (displayName != null && bucketName != null && relativePath != null && dateModified != null && (offlineStoriesMode || !relativePath.contains("Offline stories"))) {
                    String albumName = getAlbumName(relativePath, bucketName, offlineStoriesMode);
                    // Keep only the newest item of each album
                    if (tilesByAlbum.get(albumName) == null || ((AutoDownloadTile) tilesByAlbum.get(albumName)).dateModified < dateModified) {
                        tilesByAlbum.put(albumName, new AutoDownloadTile(contentUri, bucketName, dateModified, albumName, null));
                    }
                }
            }
            // The map, filled by both passes, is copied into the list only after the video loop;
            // list order follows HashMap iteration, not date.
            Collection values = tilesByAlbum.values();
            tiles.addAll(values);
        } catch (Throwable th) {
            CloseableKt.closeFinally(videoCursor, th);
            throw th;
        }
        CloseableKt.closeFinally(videoCursor, null);
        return tiles;
    }

    /**
     * Lists every image and then every video under the two path prefixes as autodownloadmodel
     * items. The first constructor argument is false for images and true for videos.
     */
    @Override
    public Object getAllMediaFilesOfSingleUser(String imageMediapath, String videoMediapath, boolean offlineStoriesMode, Continuation<? super List<autodownloadmodel>> continuation) {
        ArrayList mediaFiles = new ArrayList();
        Uri imagesUri = isAndroidQOrAbove() ? MediaStore.Images.Media.getContentUri("external") : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String imageSelection = isAndroidQOrAbove() ? "relative_path LIKE ?" : "_data LIKE ?";
        String[] imageProjection = {"date_modified", "_display_name", "_id", "mime_type", isAndroidQOrAbove() ? "relative_path" : "_data"};
        String[] imageSelectionArgs = {imageMediapath + "%"};
        Cursor imageCursor = this.contentResolver.query(imagesUri, imageProjection, imageSelection, imageSelectionArgs, null, null);
        try {
            Integer idColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("_id")) : null;
            if (imageCursor != null) {
                imageCursor.getColumnIndexOrThrow("mime_type");
            }
            Integer dateColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("date_modified")) : null;
            Integer nameColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow("_display_name")) : null;
            Integer pathColumn = imageCursor != null ? Integer.valueOf(imageCursor.getColumnIndexOrThrow(isAndroidQOrAbove() ? "relative_path" : "_data")) : null;
            while (imageCursor.moveToNext()) {
                Long id = idColumn != null ? Long.valueOf(imageCursor.getLong(idColumn)) : null;
                Long dateModified = dateColumn != null ? Long.valueOf(imageCursor.getLong(dateColumn)) : null;
                String displayName = nameColumn != null ? imageCursor.getString(nameColumn) : null;
                String relativePath = pathColumn != null ? imageCursor.getString(pathColumn) : null;
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                // Unlike the preview, a row with a null path is kept, since it cannot contain the
                // "Offline stories" marker.
                boolean keep = offlineStoriesMode || relativePath == null || !relativePath.contains("Offline stories");
                long timestamp = dateModified;
                // A timestamp in the name replaces date_modified; e.g. "a##123##.jpg" gives 123,
                // and a name that passes isEpochName but fails to parse gives 0.
                if (isEpochName(displayName)) {
                    timestamp = getEpochFromName(displayName);
                }
                String uri = contentUri.toString();
                autodownloadmodel media = new autodownloadmodel(false, timestamp, uri, null, displayName, null, null);
                // The item is built before the filter is applied, but only kept rows are added.
                if (keep) {
                    mediaFiles.add(media);
                }
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(imageCursor, th);
            throw th;
        }
        CloseableKt.closeFinally(imageCursor, null);
        Uri videosUri = isAndroidQOrAbove() ? MediaStore.Video.Media.getContentUri("external") : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String videoSelection = isAndroidQOrAbove() ? "relative_path LIKE ?" : "_data LIKE ?";
        String[] videoProjection = {"date_modified", "_display_name", "_id", "mime_type", isAndroidQOrAbove() ? "relative_path" : "_data"};
        String[] videoSelectionArgs = {videoMediapath + "%"};
        Cursor videoCursor = this.contentResolver.query(videosUri, videoProjection, videoSelection, videoSelectionArgs, null, null);
        try {
            Integer idColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("_id")) : null;
            Integer mimeColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("mime_type")) : null;
            Integer dateColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("date_modified")) : null;
            Integer nameColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow("_display_name")) : null;
            Integer pathColumn = videoCursor != null ? Integer.valueOf(videoCursor.getColumnIndexOrThrow(isAndroidQOrAbove() ? "relative_path" : "_data")) : null;
            while (videoCursor.moveToNext()) {
                Long id = idColumn != null ? Long.valueOf(videoCursor.getLong(idColumn)) : null;
                if (mimeColumn != null) {
                    videoCursor.getString(mimeColumn);
                }
                Long dateModified = dateColumn != null ? Long.valueOf(videoCursor.getLong(dateColumn)) : null;
                String displayName = nameColumn != null ? videoCursor.getString(nameColumn) : null;
                String relativePath = pathColumn != null ? videoCursor.getString(pathColumn) : null;
                // The filter and timestamp rule are the same as in the image loop; only the base
                // URI and the first constructor argument differ.
                Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                boolean keep = offlineStoriesMode || relativePath == null || !relativePath.contains("Offline stories");
                long timestamp = dateModified;
                if (isEpochName(displayName)) {
                    timestamp = getEpochFromName(displayName);
                }
                String uri = contentUri.toString();
                autodownloadmodel media = new autodownloadmodel(true, timestamp, uri, null, displayName, null, null);
                if (keep) {
                    mediaFiles.add(media);
                }
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(videoCursor, th);
            throw th;
        }
        CloseableKt.closeFinally(videoCursor, null);
        return mediaFiles;
    }

    /**
     * Cuts the album folder name out of relpath, starting at a fixed offset. It falls back to
     * innertitle when no "/" follows that offset.
     */
    public final String getAlbumName(String relpath, String innertitle, boolean offlineStoriesMode) {
        // Offset of the album folder name after the fixed folder prefix of the path
        int start = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? relpath.startsWith("Movies") ? 18 : 20 : relpath.startsWith("/storage/emulated/0/Movies") ? 49 : 51;
        // In offline mode the offset moves further right. For example, a path starting with
        // "Movies" on API 29+ starts at 18 + 16 = 34, and a non-"Movies" path below API 29 starts
        // at 51 + 5 = 56.
        if (offlineStoriesMode) {
            start = isAndroidQOrAbove() ? start + 16 : start + 5;
        }
        // The search starts at start + 1, so a found name has at least one character. When no
        // slash follows, indexOf returns -1, end > 0 fails, and innertitle is returned unchanged.
        int end = relpath.indexOf("/", start + 1);
        if (end > 0) {
            innertitle = relpath.substring(start, end);
        }
        return innertitle;
    }

    /**
     * Context.getExternalFilesDir returns null when shared storage is unavailable, and that null
     * is passed straight to the caller.
     */
    @Override
    public File getExternalFilesDir(String name) {
        return this.context.getExternalFilesDir(name);
    }

    // File names may carry a timestamp between "##" markers
    public final boolean isEpochName(String name) {
        // Both "x##5##.mp4" and "x##5## (1).mp4" pass, while "x##5##" with nothing after the
        // closing marker fails.
        return name.contains("##") && (name.contains("##.") || name.contains("## ("));
    }

    /**
     * Parses the text between the first "##" and the next "##" as a long. A missing closing marker
     * or non-digit text throws, and the method then yields 0.
     */
    public final long getEpochFromName(String name) {
        try {
            int start = name.indexOf("##", 0) + 2;
            return Long.parseLong(name.subSequence(start, name.indexOf("##", start)).toString());
        } catch (Exception e) {
            return 0L;
        }
    }

    public final boolean isAndroidQOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public TalreZoStore(ContentResolver contentResolver, Context context) {
        this.contentResolver = contentResolver;
        this.context = context;
    }
}
