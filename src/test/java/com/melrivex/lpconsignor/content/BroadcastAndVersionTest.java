/*
 * Robolectric tests of how the launcher reacts to system broadcasts and to the backend's version
 * check. setGps and setNetwork change the shadowed system services and drain the main looper, so
 * any receiver reaction has run by the time they return. gpsDialog finds the GPS tip by its
 * fragment tag. The GPS test relies on a fixed order: the shipper is left under review, and the
 * backend then passes the audit, so a later isAuthSuccess can only come from a reload after
 * reconnecting. The version test toggles the backend's offered version and restarts the launcher
 * to trigger a second check.
 */
package com.melrivex.lpconsignor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.melrivex.lpconsignor.function.dialog.GPSTipDialog;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.manager.AuthManager;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class BroadcastAndVersionTest extends ContentTestBase {

    /**
     * Switches the GPS provider through the shadow LocationManager, then idles the main looper so
     * the tip has been shown or hidden before the caller asserts.
     */
    static void setGps(boolean on) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Installs a Wi-Fi NetworkInfo that is CONNECTED or DISCONNECTED (subtype 0, available,
     * connected flag matching), then sends CONNECTIVITY_ACTION so registered receivers react to
     * the new state.
     */
    static void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns null until a tip has been added under the tag "gpsDialog"; the cast assumes nothing
     * else uses that tag.
     */
    static GPSTipDialog gpsDialog(MainActivity main) {
        return (GPSTipDialog) main.getSupportFragmentManager().findFragmentByTag("gpsDialog");
    }

    @Test
    public void gpsLossShowsTheTipAndAReconnectReloadsTheShippersInfo() {
        // Submitting the auth leaves the shipper under review; that state is the baseline the end
        // of the test compares against.
        String phone = registerAndKeepSession();
        submitAuth();
        MainActivity main = launch();
        waitUntil("the user info", AuthManager.INSTANCE::isAuthReviewing);
        // GPS is on at launch, so no tip fragment exists yet.
        assertNull(gpsDialog(main));

        setGps(false);
        GPSTipDialog tip = gpsDialog(main);
        assertTrue(tip.isShow());
        assertTrue(tip.getBinding().tvContent.getText().toString().startsWith("GPS定位服务已关闭"));
        // Location off turns network location off too: its providers-changed broadcast shows no second tip.
        LocationManager lm = (LocationManager) main.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        main.sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        idle();
        // Counting GPSTipDialog fragments rather than checking isShow catches a second tip added
        // beside the first.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GPSTipDialog).count());
        setGps(true);
        // Turning GPS back on hides the same tip instance; it is not looked up again.
        assertFalse(tip.isShow());
        // the confirm button opens the location settings
        setGps(false);
        gpsDialog(main).getBinding().btnRight.performClick();
        // getNextStartedActivity pops the recorded start intent, so its action shows what the
        // confirm button launched.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        assertFalse(gpsDialog(main).isShow());

        // The audit passes on the backend only; the app sees it only after it reloads the user
        // info.
        backend.audit(phone, true);
        setNetwork(false);
        // Spins the main looper for 500 ms of wall time so that any reload the disconnect might
        // start would have finished; still reviewing afterwards proves nothing was reloaded.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
        assertTrue("a lost connection reloads nothing", AuthManager.INSTANCE.isAuthReviewing());
        setNetwork(true);
        waitUntil("the reloaded user info", AuthManager.INSTANCE::isAuthSuccess);
    }

    @Test
    public void onlyANewerVersionOffersTheUpdate() {
        // The finally block puts the offered version back to 1.0.0 whatever the outcome.
        try {
            // 0.9.9 is not newer than the app, and a full second of looper polling gives the check
            // time to answer without showing a dialog.
            backend.setNewVersion("0.9.9");
            registerAndKeepSession();
            ActivityController<MainActivity> c = controller(launch());
            long end = System.currentTimeMillis() + 1000;
            while (System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle();
            assertNull("an older version", ShadowAlertDialog.getLatestAlertDialog());

            backend.setNewVersion("1.0.1");
            // Cycling the launcher through pause, stop, restart, start and resume is what makes it
            // check the version again, now against 1.0.1.
            c.pause().stop().restart().start().resume();
            waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertEquals("有新版本", shadowOf(dialog).getTitle().toString());
            assertEquals("1. 修复已知问题\n2. 优化下单流程", shadowOf(dialog).getMessage().toString());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button starts an ACTION_VIEW intent whose data is the download link
            // built from the backend's base URL.
            Intent download = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(backend.baseUrl() + "download/lpconsignor-1.0.0.apk", download.getDataString());
        } finally {
            backend.setNewVersion("1.0.0");
        }
    }
}
