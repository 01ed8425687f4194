/*
 * Checks that starting the game's activity wires gmut up: the activity becomes gmut.app, a battery
 * receiver is registered, the recording file lands in the files folder, the store connects and
 * logs ConnectOk, the clipboard round-trips, and a script's request is answered through
 * js_native_cb.
 */
package com.wy.gmut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** The start: the game's activity loads gmut, and a script's call is answered. */
public class AppActivityTest extends GameTest {

    @Test
    public void initStartsEveryPartAndAnswersTheGame() {
        assertSame(activity, gmut.app);
        assertTrue(shadowOf(activity.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_BATTERY_CHANGED)));
        assertEquals(activity.getFilesDir() + "/_temp_rec_file.amr", Rec.recFilePath());
        assertTrue(ShadowLog.getLogsForTag("GooglePlayHelper").stream().anyMatch(log -> log.msg.equals("ConnectOk")));
        gmut.clipboardTextSet("hi");
        assertEquals("hi", gmut.clipboardTextGet());

        gmut.getNetStrength("cb");
        // The strength is written bare, not quoted, because Js.callGlobal quotes only String
        // arguments and appends numbers as they are.
        assertEquals("js_native_cb('cb', 100)", lastScript());
        // Prints every captured log line to standard output; it asserts nothing.
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
    }
}
