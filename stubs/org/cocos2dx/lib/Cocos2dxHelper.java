// Stand-in for the Cocos2d-x engine's helper: the engine is not rebuilt here, only the members
// that gmut calls.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity;

    static void init(Activity activity) {
        sActivity = activity;
    }

    /** The engine's writable folder: the activity's files folder. */
    public static String getWritablePath() {
        return sActivity.getFilesDir().getAbsolutePath();
    }
}
