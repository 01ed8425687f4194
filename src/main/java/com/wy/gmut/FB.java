package com.wy.gmut;

import android.app.Activity;
import android.content.Intent;

/** The Facebook hooks that gmut calls; they do nothing. */
public class FB {

    public static void init(Activity activity) {}

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
