// Stand-in for Play in-app review, under the short name that gmut calls: the store is not rebuilt
// here. The review manager: each request succeeds.
package com.google.android.play.core.review;

import android.app.Activity;

import d.b.a.d.a.e.e_2;

public class c_2 {
    /** Asks for a ReviewInfo. */
    public e_2 b() {
        return new e_2(true, new ReviewInfo());
    }

    /** Launches the review. */
    public e_2 a(Activity activity, ReviewInfo reviewInfo) {
        return new e_2(true, null);
    }
}
