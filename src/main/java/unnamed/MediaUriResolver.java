/*
 * Turns a Uri into a filesystem path. A file URI gives its own path, a content URI is queried for
 * its data column, and any other scheme, a null Uri included, gives null.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class MediaUriResolver {
    public static String getScheme(Uri uri) {
        return uri == null ? null : uri.getScheme();
    }

    /**
     * The file behind a file URI, or the one that a content URI's data column names; else null.
     */
    public static String getRealPath(ContentResolver contentResolver, Uri uri) {
        String scheme = getScheme(uri);
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        if ("content".equals(scheme)) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            // try-with-resources closes the cursor on every path, the early return included; a
            // null cursor is never closed, and the check below skips it.
            try (Cursor cursor = contentResolver.query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                }
            }
        }
        return null;
    }
}
