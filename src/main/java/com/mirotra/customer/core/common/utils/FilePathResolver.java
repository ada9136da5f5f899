package com.mirotra.customer.core.common.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * The file path behind a picture's Uri (a file Uri, or a content Uri of the media store).
 */
public final class FilePathResolver {

    private FilePathResolver() {
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // try-with-resources closes the cursor and skips close when query returns null.
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // May be null when the row has no such column value.
                    return cursor.getString(0);
                }
            }
        }
        // For a file Uri this is the file's path. A content Uri without a row also falls through
        // to its own path part.
        return uri.getPath();
    }
}
