// Stand-in for the device's media provider (MediaStore, authority "media"), which a JVM run under
// Robolectric does not have: the image files under the public Pictures/ folder and the videos
// under the public Movies/ folder, where apps save their media, are its rows; it answers queries
// with a "<column> LIKE ?" selection, and opens and deletes files by their content uri. A run
// registers it for the authority "media".
package mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class MediaStoreStandIn extends ContentProvider {
    /** Row ids by absolute path, kept for the life of the process as MediaStore keeps its ids. */
    private static final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    private static synchronized long idOf(File file) {
        Long id = ids.get(file.getAbsolutePath());
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(file.getAbsolutePath(), id);
        }
        return id;
    }

    private static boolean isVideo(Uri uri) {
        return uri.getPath().contains("/video/");
    }

    private static List<File> files(Uri uri) {
        List<File> list = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(isVideo(uri) ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES), list);
        return list;
    }

    private static void collect(File dir, List<File> list) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            if (child.isDirectory()) collect(child, list);
            else list.add(child);
        }
    }

    private static File fileOf(Uri uri) {
        long id = Long.parseLong(uri.getLastPathSegment());
        for (File file : files(uri)) {
            if (idOf(file) == id) return file;
        }
        return null;
    }

    private static String mimeOf(File file, boolean video) {
        String name = file.getName().toLowerCase();
        // Every video is reported as video/mp4 whatever its extension, while MediaStore keeps each
        // file's own MIME type.
        if (video) return "video/mp4";
        return name.endsWith(".png") ? "image/png" : "image/jpeg";
    }

    private static Object value(String column, File file, boolean video) {
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getParent() + "/";
        switch (column) {
            case "_id": return idOf(file);
            case "_display_name": return file.getName();
            case "date_modified":
            case "date_added": return file.lastModified() / 1000;
            case "mime_type": return mimeOf(file, video);
            case "relative_path": return file.getParentFile().getAbsolutePath().substring(root.length()) + "/";
            case "_data": return file.getAbsolutePath();
            case "bucket_display_name": return file.getParentFile().getName();
            default: return null;
        }
    }

    /** SQL LIKE: % any run of characters, _ one character, case-insensitive. */
    private static boolean like(String text, String pattern) {
        StringBuilder regex = new StringBuilder();
        for (char c : pattern.toCharArray()) {
            if (c == '%') regex.append(".*");
            else if (c == '_') regex.append('.');
            else regex.append(Pattern.quote(String.valueOf(c)));
        }
        return text != null && Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(text).matches();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        boolean video = isVideo(uri);
        String[] columns = projection != null ? projection
                : new String[]{"_id", "_display_name", "date_modified", "mime_type", "relative_path", "bucket_display_name"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String single = uri.getLastPathSegment();
        for (File file : files(uri)) {
            if (single != null && single.matches("\\d+") && idOf(file) != Long.parseLong(single)) continue;
            // Only a single "<column> LIKE ?" selection with its first argument is applied and
            // sortOrder is ignored, whereas MediaStore runs the full SQL selection and sorts the
            // rows.
            if (selection != null && selection.contains(" LIKE ?")) {
                String column = selection.substring(0, selection.indexOf(' ')).trim();
                if (!like(String.valueOf(value(column, file, video)), selectionArgs[0])) continue;
            }
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) row[i] = value(columns[i], file, video);
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        File file = fileOf(uri);
        return file == null ? null : mimeOf(file, isVideo(uri));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileOf(uri);
        if (file == null) throw new FileNotFoundException(uri.toString());
        // The mode is ignored and files always open read-only, whereas MediaStore opens them for
        // writing when the mode asks for it.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        File file = fileOf(uri);
        return file != null && file.delete() ? 1 : 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is inserted and null comes back, whereas MediaStore adds a row and returns its
        // uri; update below likewise changes nothing and returns 0.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
