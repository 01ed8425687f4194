/*
 * Static bridge between a Cocos2d-x activity and script code that reports device, battery,
 * network, clipboard, package and file state and shows dialogs and pickers. `init` stores the
 * activity in `app`, registers the battery receiver, looks up the clipboard and starts several SDK
 * helpers; most other methods read `app`, so `init` must run before them. Methods that take a
 * `cbName` hand their result to `Js.call` with that name, and the rest return it directly. Dialog,
 * photo-picker and WebView work is posted with `runOnUiThread`. Battery values, the query string,
 * the orientation mask and the pending permission callback are static fields written by callbacks
 * or setters and read by later calls.
 */
package com.wy.gmut;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;

import com.wy.gmut.Helper.PathUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxWebViewHelper;

public class gmut {
    /**
     * Activity assigned by `init`, used as the Context for system services, package lookups,
     * dialogs and UI-thread posting.
     */
    public static Cocos2dxActivity app;
    /**
     * Created when the class loads but only initialized inside `init`.
     */
    static GooglePlayHelper _gph = new GooglePlayHelper();
    /**
     * Text-only clipboard service fetched in `init`; `clipboardTextGet` and `clipboardTextSet` use
     * it unchecked.
     */
    static ClipboardManager clipboardmanager;

    /**
     * These four strings are the only values `batteryState` takes, and they are passed as-is to
     * `Js.call`.
     */
    static final String Charging = "Charging";
    static final String UnKnow = "UnKnow";
    static final String Full = "Full";
    static final String Unplugged = "Unplugged";
    // native getBatteryLevel
    static int batteryLevel = 100; // 0 - 100
    /**
     * Stays `Unplugged` until the receiver gets its first broadcast.
     */
    static String batteryState = Unplugged;
    /**
     * Registered in `init` for `ACTION_BATTERY_CHANGED`, a sticky broadcast, so the current level
     * and status arrive right after registration and again on every change.
     */
    private static BroadcastReceiver mBatteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            // Float division keeps the fraction before scaling, and the int cast truncates, so
            // level 37 with scale 50 gives 0.74 * 100 = 74.
            gmut.batteryLevel = (int) (((float) level / scale) * 100);

            // "status" is the key behind `BatteryManager.EXTRA_STATUS`; a missing extra falls back
            // to `BATTERY_STATUS_UNKNOWN`.
            int status = intent.getIntExtra("status", BatteryManager.BATTERY_STATUS_UNKNOWN);
            // Preset so any status code the switch does not list leaves the state as `UnKnow`.
            gmut.batteryState = UnKnow;
            switch (status){
                case BatteryManager.BATTERY_STATUS_UNKNOWN:
                    gmut.batteryState = UnKnow;
                    break;
                case BatteryManager.BATTERY_STATUS_CHARGING:
                    gmut.batteryState = Charging;
                    break;
                case BatteryManager.BATTERY_STATUS_FULL:
                    gmut.batteryState = Full;
                    break;
                case BatteryManager.BATTERY_STATUS_DISCHARGING:
                // Discharging and not-charging both count as unplugged for the script side.
                case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                    gmut.batteryState = Unplugged;
                    break;
            }
        }
    };


    /**
     * Never null, because `setAppQuery` maps null to an empty string.
     */
    private static String query = "";

    /**
     * Orientation code written by `setSupportedOrientation`: 1 for portrait, 0 for landscape, 4
     * for all.
     */
    static int g_mask = 0;

    /**
     * When false, orientation changes no longer touch the WebView zoom settings.
     */
    private static Boolean enableAutoScaleWebView = true;

    /**
     * Must run on the UI thread because it builds and shows an AlertDialog. `__ok` labels the
     * neutral button and `__cancel` the positive one, and each sends "ok" or "cancel" to `Js.call`
     * under `__cbName`. No cancel listener is set, so dismissing the dialog without a button sends
     * nothing.
     */
    public static void msgBoxSafe(String __msg, String __title, String __ok, String __cancel, String __cbName) {

        AlertDialog.Builder builder = new AlertDialog.Builder(app, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(__title);
        builder.setMessage(__msg);

        builder.setNeutralButton(__ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Js.call(__cbName, "ok");
            }
        });
        builder.setPositiveButton(__cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Js.call(__cbName, "cancel");
            }
        });
        builder.show();
    }
    /**
     * Posts `msgBoxSafe` to the UI thread, so it can be called from a non-UI thread.
     */
    public static void msgBox(String __msg, String __title, String __ok, String __cancel, String __cbName) {
        gmut.app.runOnUiThread(new Runnable() {
            public void run() {
                msgBoxSafe(__msg, __title, __ok, __cancel, __cbName);
            }
        });
    }
    /**
     * Empty or non-text clipboard content gives `getText` null, which becomes an empty string, so
     * callers never receive null.
     */
    public static String clipboardTextGet() {
        CharSequence text = clipboardmanager.getText();
        if(text != null) {
            return text.toString();
        }
        return "";
    }
    public static void clipboardTextSet(String text) {
        clipboardmanager.setText(text);
    }
    /**
     * Any orientation other than landscape turns zoom on. For example, rotating to portrait calls
     * `switchWebViewScale(true)`, and rotating to landscape calls it with false.
     */
    public static void notifyConfigurationChanged(Configuration newConfig) {
        if(enableAutoScaleWebView) {
            switchWebViewScale(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE);
        }
    }
    public static void setAutoScaleWebViewEnable(Boolean enableAutoScaleWebView) {
        gmut.enableAutoScaleWebView = enableAutoScaleWebView;
    }
    // 切换 WebView 缩放功能的封装
    public static void switchWebViewScale(Boolean scale) {
        // The null check runs on the caller's thread, and the settings are then applied on the UI
        // thread, where WebView must be touched.
        if (Cocos2dxWebViewHelper.LatestWebView != null) {
            gmut.app.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {

                    // JavaScript is switched on every time; the four settings below all follow the
                    // single `scale` flag.
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setJavaScriptEnabled(true);
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setSupportZoom(scale);
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setBuiltInZoomControls(scale);
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setUseWideViewPort(scale);
                    Cocos2dxWebViewHelper.LatestWebView.getSettings().setLoadWithOverviewMode(scale);

                }
            });
        }
    }
    /**
     * The match is exact and case-sensitive, so any other string leaves both `g_mask` and the
     * requested orientation unchanged.
     */
    public static void setSupportedOrientation(String orientation) {
        if (orientation.equals("portrait")) {
            g_mask = 1;
            gmut.app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (orientation.equals("landscape")) {
            g_mask = 0;
            gmut.app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        if (orientation.equals("all")) {
            g_mask = 4;
            gmut.app.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }


    /**
     * The picker is started on the UI thread. Its outcome comes back through `onActivityResult` to
     * `Photo`, whose handler passes `ok` and the path to `Js.call`.
     */
    public static void getPhoto(String cbName) {
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Photo.getPhoto(app, new Photo.PhotoHandler() {
                    @Override
                    public void on(boolean ok, String path) {
                        Js.call(cbName, ok, path);
                    }
                });
            }
        });

    }

    /**
     * The buffer is sized from `file.length()`, and the bytes are decoded as UTF-8. A missing file
     * makes `FileInputStream` throw, so the method returns null, as it does for any other
     * exception.
     */
    private static String readFile(File file) {
        byte[] data = new byte[(int) file.length()];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(data);
            inputStream.close();

            return new String(data, "UTF-8");
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Prefers `ANDROID_ID`. When that is null or empty it falls back to an id kept in a hidden
     * file under the Cocos2d-x writable path, created on first use and read back on later calls.
     */
    public static String getNativeUUID_() {
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);

        if(androidId != null && !"".equals(androidId)) {
            Log.i("UUUUUUUID", "From Android_ID");
            return androidId;
        }

        File fileUUID = new File(Cocos2dxHelper.getWritablePath(), ".gmutuuid");

        String uuid = readFile(fileUUID);
        if(uuid == null || "".equals(uuid)) {
            // A 36-character random UUID minus its 4 hyphens leaves 32 hex characters.
            uuid = java.util.UUID.randomUUID().toString().replace("-", "");
            // If this write fails the error is only printed, so the next call generates a
            // different id.
            writeFile(fileUUID, uuid);
        }
        return uuid;
    }
    public static String getNativeUUID() {
        return getNativeUUID_();
    }

    /**
     * `FileWriter` replaces any existing content of the file.
     */
    private static void writeFile(File fileUUID, String uuid) {
        try {

            FileWriter fileWriter = new FileWriter(fileUUID);

            fileWriter.write( uuid );
            fileWriter.close();


        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "name-code", for example "1.2.0-15". A failed lookup leaves both parts empty and
     * returns "-".
     */
    static String getVersion() {
        String versionCode = "";
        String versionName = "";
        PackageManager packageManager = app.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(app.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = "" + packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName + "-" + versionCode;
    }

    /**
     * Creates any missing parent directories; whether creation succeeded is not reported.
     */
    public static void mkdirs(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }




    interface PermissionHandler {
        void Do(boolean ok);
    }
    /**
     * Passed to `app.requestPermissions`. `onRequestPermissionsResult` does not compare
     * `requestCode` with it, so every result it receives goes to the stored callback.
     */
    private static int REQUEST_PERMISSIONS_CODE = 2008003;
    /**
     * Holds only one pending callback. A second request made before the first result arrives
     * replaces the first callback.
     */
    private static RequestPermissionsHandler callback_requestPermissions = null;
    public interface RequestPermissionsHandler {
        void onResult(String[] permissions, boolean ok);
    }
    /**
     * The answer comes back asynchronously through `onRequestPermissionsResult`, which calls the
     * callback stored here.
     */
    public static void requestPermissions(String[] permissions, RequestPermissionsHandler callback) {
        callback_requestPermissions = callback;
        app.requestPermissions(permissions, REQUEST_PERMISSIONS_CODE);
    }
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults is empty when the request was interrupted
        callback_requestPermissions.onResult(permissions, grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }


    public static void setAppQuery(String appQuery) {
        // Maps null to an empty string so `getAppQuery` never returns null.
        query = appQuery == null ? "" : appQuery;
    }

    public static String getAppQuery() {
        return query;
    }



    public static void init(Cocos2dxActivity cocosActivity) {
        // Assigned first because the clipboard lookup below reads `gmut.app`.
        app = cocosActivity;
        app.registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        Rec.init(cocosActivity);

        clipboardmanager = (ClipboardManager)gmut.app.getSystemService(Context.CLIPBOARD_SERVICE);

        _gph.init();

        FB.init(cocosActivity);
        Line.init(cocosActivity);

        Firebase.init();
    }

    public static void getNetStrength(String cbName) {
        // Sends the strength from `getNetStrength_` to `Js.call` under `cbName`.
        Js.call(cbName, getNetStrength_());
    }
    public static int getNetStrength_() {
        WifiManager wifiManager = (WifiManager) app.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();

        // A non-null BSSID is taken as a Wi-Fi association. Its RSSI is mapped onto 100 levels,
        // giving 0 to 99. With no association the method reports full strength, 100.
        if (wifiInfo.getBSSID() != null)
        {
            return WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100);
        }

        return 100;
    }

    /**
     * The three Build getters return an empty string if reading the field throws.
     */
    public static String getSystemModel() {
        String modelStr = "";
        try {
            modelStr = Build.MODEL;
        } catch (Exception e) {
        }
        return modelStr;
    }
    public static String getDeviceBrand() {
        String brandStr = "";
        try {
            brandStr = Build.BRAND;
        } catch (Exception e) {
        }
        return brandStr;
    }

    public static String getSystemVersion() {
        String version = "";
        try {
            // A release string such as "13", not the SDK integer.
            version = Build.VERSION.RELEASE; //系统版本号
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * `onResult` receives null whenever the save fails.
     */
    public interface SaveImageToGalleryHandler {
        void onResult(File file);
    }
    /**
     * A new MediaStore row under Pictures/ is named by a random UUID. The source image is
     * re-encoded as JPEG at quality 100, and the returned File is built from the path resolved for
     * the new row. Any failure, including a missing source that leaves the stream null, closes the
     * streams, deletes the new row and returns null.
     */
    private static File doSaveImageToGallery(String fileName) {

        // One random UUID serves as description, display name and title, so every saved image gets
        // a distinct name.
        String data = java.util.UUID.randomUUID().toString();

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DESCRIPTION, data); 
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME,data);
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.TITLE, data);
        // `RELATIVE_PATH` is set only on Android 10 and later; older versions use the default
        // image location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "Pictures/" );
        }

        Uri external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = app.getContentResolver();
        // If `insert` returns null, `openOutputStream` fails below and the catch block skips the
        // delete.
        Uri insertUri = resolver.insert(external, values);

        InputStream is = null;
        OutputStream os = null;
        try {

            is = getInputStream(fileName);

            // `decodeStream` returns null for unreadable data, so `compress` then throws and the
            // catch block removes the row.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            os = resolver.openOutputStream(insertUri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);

            is.close();
            os.close();

            // Converts the content Uri of the new row into a file-system path for the returned
            // `File`.
            String path = PathUtil.getPath(app, insertUri);
            Log.i("doSaveImageToGallery", path);
            return new File(path);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                if (is != null) is.close();
                if (os != null) os.close();
            } catch (IOException ignored) {
            }
            if (insertUri != null) resolver.delete(insertUri, null, null);
            return null;
        }

    }
    /**
     * Copies in 1 KB chunks until `read` returns -1, then closes the output before the input. If a
     * read or write throws, neither stream is closed.
     */
    private static void copyAndClose(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buf = new byte[1024];
        int len;
        while ((len = inputStream.read(buf)) != -1) {
            outputStream.write(buf, 0, len);
        }
        outputStream.close();
        inputStream.close();
    }
    public static void saveImageToGallery(String fileName, SaveImageToGalleryHandler handler) {

        // The save runs whether or not the permission was granted, so `ok` is ignored and the
        // handler is called once per permission result.
        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new RequestPermissionsHandler() {
            @Override
            public void onResult(String[] permissions, boolean ok) {
                File file = doSaveImageToGallery(fileName);
                handler.onResult(file);
            }
        });
    }

    // 先查文件系统，不存在再从 assets 中读取
    public static InputStream getInputStream(String path) {
        // `path` is checked on the file system first, so an absolute path to a written file wins.
        // A relative name such as "img/a.png" that is not found falls back to the APK assets. Any
        // open failure returns null.
        InputStream stream = null;
        File file = new File(path);
        boolean existsInFileSystem = file.exists(); // 拼接的文件路径名称，存在文件系统中
        try {
            if (existsInFileSystem) {
                stream = new FileInputStream(file);
            } else {
                stream = app.getAssets().open(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return stream;
    }


    public static void getBatteryLevel(String cbName) {
        // Reports the last value cached by the receiver, which is 100 before the first broadcast.
        Js.call(cbName, batteryLevel);
    }


    public static String getSystemLanguage(){
        String language = "";
        try {
            Locale locale = Locale.getDefault();
            // The language code of the default locale, such as "en"; the region is not included.
            language = locale.getLanguage();
        } catch (Exception e) {
        }

        Log.i("getSystemLanguage: ", language);
        return language;
    }

    public static void getBatteryState(String cbName) {
        // Reports the cached status string; it stays `Unplugged` until the first broadcast.
        Js.call(cbName, batteryState);
    }


    public static String getDeviceDetail() {
        // Joined with no separator, so brand "X" and release "13" give "X13".
        return getDeviceBrand() + getSystemVersion();
    }

    public static String getCustomBuildData() {
        // Reads the "customBuildData" entry through `GmutApplication`'s `getMeta`.
        return GmutApplication.getInstance().getMeta("customBuildData");
    }

    // 读取 AndroidManifest 中的整型 meta-data
    public static int getBKValue(String key) {
        // Returns 0 when the package lookup fails, when there is no meta-data bundle, or when the
        // key is absent or holds a non-integer value.
        ApplicationInfo appInfo;
        try {
            appInfo = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
        Bundle metaData = appInfo.metaData;
        if (metaData == null) {
            return 0;
        }
        return metaData.getInt(key, 0);
    }



    /**
     * Both SDK helpers and Photo receive every activity result, and each one filters by its own
     * request code.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        FB.onActivityResult(requestCode,resultCode,data);
        Line.onActivityResult(requestCode,resultCode,data);
        Photo.onActivityResult(requestCode,resultCode,data);
    }

    public static void getNetworkType(String cbName) {
        // Sends the label from `getNetworkType_` to `Js.call` under `cbName`.
        Js.call(cbName, getNetworkType_());
    }

    private static String getNetworkType_() {
        // "NONE" is kept when no network is active and connected, when the connected type is not
        // one of those checked below, or when any step throws.
        String network_type_ret = "NONE";
        try {
            ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                manager = app.getSystemService(ConnectivityManager.class);
            }

            NetworkInfo activeNetInfo = manager.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isConnected()) {
                if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    network_type_ret = "WIFI";
                }
                else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    // The subtype name is kept as the fallback label for mobile subtypes the
                    // switch does not list.
                    String typeName = activeNetInfo.getSubtypeName();
                    int networkType = activeNetInfo.getSubtype();
                    switch (networkType) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN: //api<8 : replace by 11
                            network_type_ret = "2G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B: //api<9 : replace by 14
                        case TelephonyManager.NETWORK_TYPE_EHRPD: //api<11 : replace by 12
                        case TelephonyManager.NETWORK_TYPE_HSPAP:  //api<13 : replace by 15
                            network_type_ret = "3G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_LTE:    //api<11 : replace by 13
                            network_type_ret = "4G";
                            break;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        // After the three named 3G standards are matched ignoring case, any other
                        // subtype passes its own name through; an empty name gives an empty label.
                        default:
                            // 中国移动 联通 电信 三种3G制式
                            if (typeName.equalsIgnoreCase("TD-SCDMA") || typeName.equalsIgnoreCase("WCDMA") || typeName.equalsIgnoreCase("CDMA2000")) {
                                network_type_ret = "3G";
                            } else {
                                network_type_ret = typeName;
                            }
                            break;
                    }
                }
                else if (activeNetInfo.getType() == ConnectivityManager.TYPE_VPN) {
                    network_type_ret = "vpn";
                }
                else if (activeNetInfo.getType() == ConnectivityManager.TYPE_ETHERNET) {
                    // Ethernet and Bluetooth get Chinese labels, while VPN and WiMAX get lowercase
                    // English ones; callers must match these exact strings.
                    network_type_ret = "以太网";
                }
                else if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIMAX) {
                    network_type_ret = "wimax";
                }
                else if (activeNetInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH) {
                    network_type_ret = "蓝牙";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("getNetworkType_", network_type_ret);
        return network_type_ret;
    }


    public static String isWifiProxy() {
        boolean proxy_enable;
        String proxyAddress = "";
        int proxyPort = -2;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // From Ice Cream Sandwich on, the proxy is read from JVM system properties, and a
                // missing port becomes -1. Earlier versions ask `android.net.Proxy`.
                proxyAddress = System.getProperty("http.proxyHost");
                String portStr = System.getProperty("http.proxyPort");
                // A non-numeric port throws before it is assigned, leaving -2. A set host then
                // still yields "ok", since only -1 counts as no port.
                proxyPort = Integer.parseInt(portStr != null ? portStr : "-1");
            } else {
                proxyAddress = Proxy.getHost(app);
                proxyPort = Proxy.getPort(app);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // Both a non-empty host and a port other than -1 are needed; for example, a set host with
        // port 8080 gives "ok", and no host gives "err".
        proxy_enable = !TextUtils.isEmpty(proxyAddress) && proxyPort != -1;
        Log.i("isWifiProxy", "===：" + proxy_enable);
        return proxy_enable ? "ok": "err";
    }

    public static String isDeviceInVPN() {
        Log.i("isDeviceInVPN", "===：");
        try {
            // Every interface is listed, and a null enumeration or any lookup error lands in the
            // catch block, so the method returns "none".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                Log.i("isDeviceInVPN", "===：" + networkInterface + "  == : " + networkInterface.getName());
                String name = networkInterface.getName();
                // Only the exact names tun0 and ppp0 count as VPN interfaces, and the first match
                // returns at once.
                if (name.equals("tun0") || name.equals("ppp0")) {
                    Log.i("TAG", "isDeviceInVPN  current device is in VPN.");
                    return "vpn";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "none";
    }


}
