package com.wy.gmut.Helper;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PathUtil {

    /** The file path of a media-store row (its _data column), or null when it has none. */
    public static String getPath(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // A null cursor means the provider answered nothing, which counts as no path.
        if (cursor == null) {
            return null;
        }
        String path = null;
        int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        // A provider without a _data column gives -1, and moveToFirst is false when there are no
        // rows.
        if (column >= 0 && cursor.moveToFirst()) {
            path = cursor.getString(column);
        }
        cursor.close();
        return path;
    }
}
