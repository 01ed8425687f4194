/*
 * Checks gmut.getPhoto: it starts an ACTION_PICK, and when the picker's result comes back through
 * the activity, Photo.onActivityResult answers js_native_cb with true and the path PathUtil reads
 * from the picked row, or with false and null.
 */
package com.wy.gmut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

/** Picking a photo, with the picker's result delivered through the game's activity. */
public class PhotoTest extends GameTest {

    @Test
    public void getPhotoAnswersThePickedPathOrFalse() {
        gmut.getPhoto("cb");
        scripts();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "cat.jpg");
        // The inserted row is expected to carry a _data path under Pictures, which is the column
        // PathUtil reads.
        Uri picked = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(lastScript(), lastScript().matches("js_native_cb\\('cb', true, '/.*/Pictures/cat.*\\.jpg'\\)"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // A cancel gives a null path, which callGlobal writes unquoted as null.
        assertEquals("js_native_cb('cb', false, null)", lastScript());
    }
}
