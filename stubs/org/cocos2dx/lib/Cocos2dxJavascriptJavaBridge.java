// Stand-in for the Cocos2d-x engine's JavaScript bridge: there is no script engine here, so each
// script that gmut hands the game is logged under the tag "evalString".
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("evalString", script);
    }
}
