package com.wy.gmut;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import com.wy.gmut.Helper.PathUtil;

public class Photo {

    public static int REQUEST_CODE = 9415;
    private static PhotoHandler handler;

    public interface PhotoHandler {
        void on(boolean ok, String path);
    }

    /**
     * Starts the system's image picker. Only one handler is kept: a second call before the result
     * arrives replaces the first handler.
     */
    public static void getPhoto(Activity activity, PhotoHandler photoHandler) {
        handler = photoHandler;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with any other request code are ignored here.
        if (requestCode == REQUEST_CODE) {
            // A cancel, or a picked image with no file path, gives false.
            String path = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                path = PathUtil.getPath(gmut.app, data.getData());
            }
            // The handler is not cleared, so a second result with this code reaches it again.
            handler.on(path != null, path);
        }
    }
}
