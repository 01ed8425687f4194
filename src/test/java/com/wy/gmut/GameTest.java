package com.wy.gmut;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game's activity, which loads gmut, and reads what gmut hands the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    AppActivity activity;

    @Before
    public void startGame() {
        // setup() takes the activity through create, start and resume, which loads gmut.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** The scripts that reached the engine's evalString, once the GL thread has run. */
    static List<String> scripts() {
        // Idling the main looper first runs any posted work, so its scripts are logged before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        // The whole log is read each time, so the list holds every script so far, not only new
        // ones.
        return ShadowLog.getLogsForTag("evalString").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    static String lastScript() {
        List<String> scripts = scripts();
        // Gives null, not an exception, when nothing has been evaluated.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }
}
