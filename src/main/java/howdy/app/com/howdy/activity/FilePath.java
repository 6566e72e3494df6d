/*
 * Turns a Uri into a file path. getPath handles document Uris from three known providers first,
 * then plain content Uris, then file Uris. Every content lookup goes through getDataColumn, which
 * reads the "_data" column of the first matching row.
 */
package howdy.app.com.howdy.activity;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file path behind a file or content Uri, such as one a file picker returns. Gives null
 * when the Uri names no file on the device.
 */
public class FilePath {

    public static String getPath(final Context context, final Uri uri) {
        if (uri == null) {
            return null;
        }
        // Document Uris are checked before the scheme because they also use the content scheme.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // For example, "primary:DCIM/a.jpg" becomes the external storage directory plus
                // "/DCIM/a.jpg"; an id naming any other volume falls through to the null at the
                // end of this branch.
                String[] split = docId.split(":");
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id already holds the path after its four-character prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Other download ids must be numeric; a non-numeric id gives null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // For example, "image:42" looks up row _id 42 in the images table; an unknown type
                // uses the general files table.
                String[] split = docId.split(":");
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Files.getContentUri("external");
                }
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            // Document Uris from any other provider give null.
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Returns null when there is no cursor or no row, or when the query or column lookup throws
     * IllegalArgumentException or SecurityException.
     */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = "_data";
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (IllegalArgumentException | SecurityException e) {
            return null;
        } finally {
            // Runs after the return above too, so the cursor is closed on every path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
