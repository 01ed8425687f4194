// Stand-in for the Cocos2d-x engine's web view helper: the engine is not rebuilt here.
package org.cocos2dx.lib;

import android.webkit.WebView;

public class Cocos2dxWebViewHelper {
    /** The web view that the engine opened last. */
    public static WebView LatestWebView;
}
