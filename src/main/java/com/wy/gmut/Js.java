package com.wy.gmut;

import android.widget.Toast;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Answers the game's scripts by evaluating JavaScript through the engine. Strings are quoted and
 * escaped for JavaScript; booleans and numbers are written as they are.
 */
public class Js {

    /** Evaluates js_native_cb('cbName', arg, ...) on the GL thread. */
    public static void call(String cbName, Object... args) {
        // The callback name goes first: call("cb", 100) builds js_native_cb('cb', 100).
        Object[] all = new Object[args.length + 1];
        all[0] = cbName;
        System.arraycopy(args, 0, all, 1, args.length);
        // The script is built when the GL thread runs this, not now, so each value is read then.
        gmut.app.runOnGLThread(new Runnable() {
            public void run() {
                callGlobal("js_native_cb", all);
            }
        });
    }

    /** Evaluates name(arg, ...) at once, on the calling thread. */
    public static void callGlobal(String name, Object... args) {
        StringBuilder script = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                script.append(", ");
            }
            if (args[i] instanceof String) {
                // The backslash is escaped first; escaping it after the quote would double the
                // quote's own backslash. to'k becomes 'to\'k'.
                String s = ((String) args[i]).replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r");
                script.append('\'').append(s).append('\'');
            } else {
                // Anything else is written with toString, and null is written as null, as in
                // js_native_cb('cb', false, null).
                script.append(args[i]);
            }
        }
        Cocos2dxJavascriptJavaBridge.evalString(script.append(')').toString());
    }

    /** Shows the text to the player. */
    public static void tip(String text) {
        // A toast must be made on the UI thread, so this works from the GL thread too.
        gmut.app.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(gmut.app, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
