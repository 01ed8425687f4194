/*
 * Keeps the running Application in a static field, set in onCreate, so code without a Context can
 * reach it, and reads string meta-data from the app's own manifest entry.
 */
package com.wy.gmut;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class GmutApplication extends Application {
    private static GmutApplication instance;

    public static GmutApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance answers null until this line has run, so callers that run before the
        // Application is created get no instance.
        instance = this;
    }

    // 读取 AndroidManifest 中的字符串 meta-data，没有时为 null
    public String getMeta(String key) {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData == null ? null : appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
