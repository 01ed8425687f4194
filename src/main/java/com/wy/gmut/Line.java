package com.wy.gmut;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.linecorp.linesdk.auth.LineAuthenticationParams;
import com.linecorp.linesdk.auth.LineLoginResult;
import com.linecorp.linesdk.auth.a;
import com.linecorp.linesdk.n;

import java.io.File;
import java.util.Arrays;

public class Line {

    /**
     * Tags the login activity result so onActivityResult can ignore results of other requests.
     */
    public static int REQUEST_CODE = 9414;
    public static String callback;

    public static void init(Activity activity) {}

    public static void login(final String cb) {
        gmut.app.runOnUiThread(new Runnable() {
            public void run() {
                loginSafe(cb);
            }
        });
    }

    /**
     * Overwrites the shared callback, so if a second login starts before the first returns, only
     * the newer callback is answered. The "line_" prefix is stripped, so a meta value of
     * "line_12345" yields "12345".
     */
    public static void loginSafe(String cb) {
        callback = cb;
        String lineChannelID = GmutApplication.getInstance().getMeta("Key_Line_Channel_ID");
        lineChannelID = lineChannelID.replace("line_", "");
        final LineAuthenticationParams.c_2 paramsBuilder = new LineAuthenticationParams.c_2();
        paramsBuilder.f(Arrays.asList(n.c, n.d));
        Intent loginIntent = a.b(gmut.app, lineChannelID, paramsBuilder.e());
        gmut.app.startActivityForResult(loginIntent, REQUEST_CODE);
    }

    public static void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        if (requestCode == REQUEST_CODE) {
            LineLoginResult result = a.d(data);
            switch (result.k()) {
                case SUCCESS:
                    String accessToken = result.g().a().a();
                    Js.call(callback,true,accessToken);

                    break;
                case CANCEL:
                    Log.e("ERROR", "LINE Login Canceled by user.");
                    Js.call(callback,false);
                    break;
                default:
                    Log.e("ERROR", "Login FAILED!");
                    Log.e("ERROR", result.e().toString());
                    Js.call(callback,false);
                    break;
            }
        }
    }

    public static void shareImage(final String fileName) {
        gmut.app.runOnUiThread(new Runnable() {
            public void run() {
                String message = "message";
                shareImageSafe(fileName, message);
            }
        });
    }

    /**
     * The image is first saved to the gallery and the link is built from the saved file's absolute
     * path; nothing happens if saving returns null.
     */
    public static void shareImageSafe(String fileName, String message) {
        gmut.saveImageToGallery(fileName, new gmut.SaveImageToGalleryHandler() {
            public void onResult(File file) {
            if (file == null) return;

            Uri image_uri = Uri.parse("line://msg/image/" + file.getAbsolutePath());
            Log.i("shareImageSafe", image_uri.toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, image_uri);
            gmut.app.startActivity(intent);
            }
        });
    }

    public static void shareUrl(String url, String message) {
        Uri text_uri = Uri.parse("line://msg/text/" + url);
        Intent intent = new Intent(Intent.ACTION_VIEW, text_uri);
        gmut.app.startActivity(intent);
    }

}
