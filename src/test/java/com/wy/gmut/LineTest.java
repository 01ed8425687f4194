package com.wy.gmut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.linecorp.linesdk.auth.a;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** LINE login and sharing, with results delivered through the game's activity. */
public class LineTest extends GameTest {

    @Test
    public void loginAnswersTheTokenOrFalse() {
        Line.login("cb");
        // Idles the looper so any work posted by Line.login has run before the started activity is
        // read.
        scripts();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Line.REQUEST_CODE, login.requestCode);
        assertEquals("1234567890", login.intent.getStringExtra(a.CHANNEL_ID));

        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, new Intent().putExtra(a.TOKEN, "to'k"));
        // callGlobal escapes the quote, so the token to'k reaches the script as 'to\'k'.
        assertEquals("js_native_cb('cb', true, 'to\\'k')", lastScript());
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        // A cancel with no data answers false and no token.
        assertEquals("js_native_cb('cb', false)", lastScript());
    }

    @Test
    public void shareImageSavesAJpegAndOpensLine() throws Exception {
        File image = new File(activity.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A small real PNG gives the share an image to decode and store again as JPEG.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Line.shareImage(image.getPath());
        scripts();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", asked.requestedPermissions[0]);
        // Takes that started activity off the queue, so the next read returns the LINE intent.
        shadowOf(activity).getNextStartedActivity(); // the permission request

        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        String saved = view.getDataString().substring("line://msg/image/".length());
        assertTrue(saved.contains("/Pictures/"));
        assertTrue(new File(saved).length() > 0);
        // The MediaStore row must carry image/jpeg, so a PNG source is stored as a JPEG.
        try (Cursor row = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.MIME_TYPE}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals("image/jpeg", row.getString(0));
        }
    }

    @Test
    public void shareUrlOpensLine() {
        Line.shareUrl("https://example.com/a", "m");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("line://msg/text/https://example.com/a", view.getDataString());
    }
}
