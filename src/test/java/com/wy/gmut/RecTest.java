/*
 * Checks Rec as the scripts call it: the permission probe, starting and stopping a recording,
 * playback and reading a file. Answers arrive through js_native_cb and are read with scripts or
 * lastScript.
 */
package com.wy.gmut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Voice recording, as the game's scripts call it. */
public class RecTest extends GameTest {

    @Before
    public void useAFrameSizedBuffer() {
        // Robolectric's minimum buffer at 44100 Hz is no whole number of frames; at 48000 it is.
        Rec.sampleRateInHz = 48000;
    }

    @Test
    public void hasRecPermissionAnswersTrueWhenARecorderStarts() {
        Rec.hasRecPermission("cb");
        // The probe answers true once a recorder has started.
        assertEquals("js_native_cb('cb', true)", lastScript());
    }

    @Test
    public void stopAnswersTheLastStartWithTheFile() {
        // Two starts and one stop give exactly one script, under the second name: the later start
        // replaces the earlier callback.
        Rec.startRec("first");
        Rec.startRec("second");
        Rec.stopRec();
        assertEquals(Arrays.asList("js_native_cb('second', true, '" + Rec.recFilePath() + "')"), scripts());
        assertTrue(Rec.recFilePath().startsWith(activity.getFilesDir().getPath()));

        // A second stop, with nothing recording, answers false to the same callback name.
        Rec.stopRec();
        assertEquals("js_native_cb('second', false)", lastScript());
    }

    @Test
    public void playRecStartsThePlayer() {
        String path = Rec.recFilePath();
        // Registers media for the path: 1000 ms long, ready with no preparation delay, so the
        // player can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // Catches the player that Rec creates, so its state can be checked.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player[0] = mediaPlayer);
        Rec.playRec(path);
        scripts();
        assertTrue(player[0].isPlaying());
    }

    @Test
    public void readAllGivesTheBytesOrNone() throws Exception {
        File file = new File(activity.getFilesDir(), "voice.amr");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        assertArrayEquals(new byte[]{1, 2, 3}, Rec.readAll(file.getPath()));
        // A missing file gives an empty array rather than null.
        assertEquals(0, Rec.readAll(file.getPath() + ".missing").length);
    }
}
