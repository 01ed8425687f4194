// Stand-in for Play in-app review, under the short name that gmut calls: the store is not rebuilt
// here. The review manager's factory.
package com.google.android.play.core.review;

import android.content.Context;

public class d_2 {
    public static c_2 a(Context context) {
        return new c_2();
    }
}
