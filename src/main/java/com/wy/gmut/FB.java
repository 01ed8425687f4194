package com.wy.gmut;

import android.app.Activity;
import android.content.Intent;

/** The Facebook hooks that gmut calls; gmut offers no Facebook job beyond them. */
public class FB {

    public static void init(Activity activity) {}

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
