/*
 * Drives gmut's device and system calls the way the game's scripts make them and checks each
 * answer. Calls that answer through js_native_cb are read back with lastScript, which first idles
 * the main looper so posted work has run. Calls that return a value directly are compared at once.
 * The battery, orientation and permission tests push events through the activity or the system,
 * then check what gmut answers.
 */
package com.wy.gmut;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.io.File;
import java.util.Locale;

import org.cocos2dx.lib.Cocos2dxWebViewHelper;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** gmut's device and system calls, as the game's scripts make them. */
public class DeviceTest extends GameTest {

    @Test
    public void msgBoxShowsTheTextAndAnswersEachButton() {
        // The asserts show the first argument is the dialog's message and the second its title.
        gmut.msgBox("Sure?", "Quit", "Yes", "No", "cb");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Quit", shadowOf(dialog).getTitle());
        assertEquals("Sure?", shadowOf(dialog).getMessage());
        // Under msgBox the neutral button answers 'ok'.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("js_native_cb('cb', 'ok')", lastScript());

        // Under msgBoxSafe the positive button is the one that answers 'cancel'.
        gmut.msgBoxSafe("Sure?", "Quit", "Yes", "No", "cb");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("js_native_cb('cb', 'cancel')", lastScript());
    }

    @Test
    public void clipboardGivesWhatWasSetAndEmptyWhenEmpty() {
        // An empty clipboard reads back as the empty string, not null.
        assertEquals("", gmut.clipboardTextGet());
        gmut.clipboardTextSet("code 42");
        assertEquals("code 42", gmut.clipboardTextGet());
    }

    @Test
    public void orientationSetsRequestAndMaskForKnownWordsOnly() {
        // Each known word sets both the activity's requested orientation and gmut.g_mask: portrait
        // gives mask 1, and all gives the sensor orientation with mask 4.
        gmut.setSupportedOrientation("portrait");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(1, gmut.g_mask);
        gmut.setSupportedOrientation("all");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, activity.getRequestedOrientation());
        assertEquals(4, gmut.g_mask);
        gmut.setSupportedOrientation("landscape");
        // An unknown word such as upside leaves the requested orientation as the last known word
        // set it, landscape here.
        gmut.setSupportedOrientation("upside");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(0, gmut.g_mask);
    }

    @Test
    public void webViewScaleFollowsOrientationUntilDisabled() {
        WebView webView = new WebView(activity);
        // LatestWebView is static, and it is the web view whose settings the orientation change is
        // expected to adjust.
        Cocos2dxWebViewHelper.LatestWebView = webView;
        WebSettings settings = webView.getSettings();
        Configuration config = new Configuration();
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(config);
        // Called only to idle the main looper, so work posted by the configuration change runs
        // before the settings are read.
        scripts();
        // Landscape turns zoom and the wide viewport off; portrait turns both on.
        assertEquals(false, settings.supportZoom());
        assertEquals(false, settings.getUseWideViewPort());

        config.orientation = Configuration.ORIENTATION_PORTRAIT;
        activity.onConfigurationChanged(config);
        scripts();
        assertEquals(true, settings.supportZoom());
        assertEquals(true, settings.getUseWideViewPort());

        // With auto scaling off, a landscape change leaves the portrait settings in place, so the
        // wide viewport is still on.
        gmut.setAutoScaleWebViewEnable(false);
        config.orientation = Configuration.ORIENTATION_LANDSCAPE;
        activity.onConfigurationChanged(config);
        scripts();
        // Turns auto scaling back on and clears the static web view field, which would otherwise
        // outlive this test.
        gmut.setAutoScaleWebViewEnable(true);
        Cocos2dxWebViewHelper.LatestWebView = null;
        assertEquals(true, settings.getUseWideViewPort());
    }

    @Test
    public void uuidIsAndroidIdElseAKeptHexId() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", gmut.getNativeUUID());

        // With an empty ANDROID_ID a 32-character lowercase hex id is made and kept in
        // files/.gmutuuid, and the next call answers the same id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String id = gmut.getNativeUUID();
        assertTrue(id.matches("[0-9a-f]{32}"));
        assertTrue(new File(activity.getFilesDir(), ".gmutuuid").exists());
        assertEquals(id, gmut.getNativeUUID());
    }

    @Test
    public void versionAndFolders() {
        assertEquals("1.0-1", gmut.getVersion());
        File folder = new File(activity.getFilesDir(), "a/b/c");
        // Every missing parent is created too, so a/b/c exists as a folder afterwards.
        gmut.mkdirs(folder.getPath());
        assertTrue(folder.isDirectory());
    }

    @Test
    public void permissionResultReachesTheHandler() {
        // A one-element array lets the lambda store the answer, since a lambda can only capture
        // effectively final locals.
        Boolean[] answer = new Boolean[1];
        String[] asked = {"android.permission.RECORD_AUDIO"};
        gmut.requestPermissions(asked, (permissions, ok) -> answer[0] = ok);
        assertArrayEquals(asked, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // The request code gmut chose is read back so each result below reaches that same request.
        int code = shadowOf(activity).getLastRequestedPermission().requestCode;

        activity.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(true, answer[0]);
        activity.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(false, answer[0]);
        // Reset to null first, so the assert proves the empty grant array produced a new false
        // rather than leaving the previous one.
        answer[0] = null;
        activity.onRequestPermissionsResult(code, asked, new int[0]);
        assertEquals(false, answer[0]);
    }

    @Test
    public void appQueryComesBackAndNullAsEmpty() {
        gmut.setAppQuery("room=7");
        assertEquals("room=7", gmut.getAppQuery());
        gmut.setAppQuery(null);
        // A null query is kept as the empty string.
        assertEquals("", gmut.getAppQuery());
    }

    @Test
    public void batteryAnswersTheLastBroadcast() {
        // Level 45 on scale 100 with the charging status should answer 45 and 'Charging'.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // Idles the looper so the registered receiver gets the broadcast before the queries.
        scripts();
        gmut.getBatteryLevel("cb");
        assertEquals("js_native_cb('cb', 45)", lastScript());
        gmut.getBatteryState("cb");
        assertEquals("js_native_cb('cb', 'Charging')", lastScript());
    }

    @Test
    public void buildSettingsComeFromTheManifest() {
        assertEquals("release", gmut.getCustomBuildData());
        // The int is added after startup and still read back, so getBKValue reads meta-data when
        // called; an absent key gives 0.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .applicationInfo.metaData.putInt("bk_level", 7);
        assertEquals(7, gmut.getBKValue("bk_level"));
        assertEquals(0, gmut.getBKValue("bk_missing"));
    }

    @Test
    public void networkTypeAndStrength() {
        ConnectivityManager manager = activity.getSystemService(ConnectivityManager.class);
        // An active Wi-Fi network answers 'WIFI', a mobile one with the LTE subtype '4G', and no
        // active network 'NONE'.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        gmut.getNetworkType("cb");
        assertEquals("js_native_cb('cb', 'WIFI')", lastScript());
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        gmut.getNetworkType("cb");
        assertEquals("js_native_cb('cb', '4G')", lastScript());
        shadowOf(manager).setActiveNetworkInfo(null);
        gmut.getNetworkType("cb");
        assertEquals("js_native_cb('cb', 'NONE')", lastScript());

        // In this environment the strength answers 100 and the VPN check answers none.
        assertEquals(100, gmut.getNetStrength_());
        assertEquals("none", gmut.isDeviceInVPN());
    }

    @Test
    public void wifiProxyNeedsHostAndPort() {
        // The check reads the http.proxyHost and http.proxyPort system properties: a host alone
        // answers err, and only both together answer ok.
        assertEquals("err", gmut.isWifiProxy());
        System.setProperty("http.proxyHost", "localhost");
        try {
            assertEquals("err", gmut.isWifiProxy());
            System.setProperty("http.proxyPort", "8888");
            assertEquals("ok", gmut.isWifiProxy());
        } finally {
            // System properties are shared by the whole JVM, so both are cleared even when an
            // assert fails.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void deviceInfoIsTheDevicesOwn() {
        assertEquals(Build.MODEL, gmut.getSystemModel());
        assertEquals(Build.VERSION.RELEASE, gmut.getSystemVersion());
        // The detail is the brand joined straight to the release version, with no separator.
        assertEquals(Build.BRAND + Build.VERSION.RELEASE, gmut.getDeviceDetail());
        assertEquals(Locale.getDefault().getLanguage(), gmut.getSystemLanguage());
    }
}
