/*
 * Starts the app under Robolectric and checks its first screens against the test backend, with the
 * process statics reset by AppTestBase before each test. Each test logs in through the app's own
 * API before opening MainActivity, or leaves the session empty to see the launcher hand over to
 * the login screen. Screens wait by running the main looper until answers arrive, because Retrofit
 * delivers its answers there. The back test also needs real time to pass, since the exit window
 * follows the wall clock and not the looper's clock.
 */
package com.melrivex.lpconsignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.pgyersdk.crash.PgyCrashManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel;
import com.melrivex.lpconsignor.receiver.MyGPSBroadcast;
import com.melrivex.lpconsignor.receiver.MyNetWorkBroadcast;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as the host does: MyApplication from the manifest, then the launcher activity through its
 * lifecycle, against the backend stand-in. With -Dstart.print=true it prints what the first screen shows.
 */
public class StartAppTest extends AppTestBase {

    @Test
    public void loggedInLauncherShowsTheHomeTabWithContentFromTheBackend() {
        // Robolectric builds the application class named in the manifest, so this fails if the
        // manifest names another one.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // The session must exist before the activity is built, so MainActivity sees a logged-in
        // user from its first lifecycle step.
        registerAndKeepSession();
        MainActivity activity = open(MainActivity.class);

        // Categories and the ad text come from separate calls; the screen is read only after both
        // answers are handled, or shownText could miss their text.
        waitUntil("service categories", () -> !ServiceCategoryViewModel.Companion.isServiceCategoryAllMapEmpty());
        waitUntil("the ad text", () -> ((TextView) activity.findViewById(R.id.tv_ad)).getText().toString().trim().length() > 0);

        String shown = shownText(activity.getWindow().getDecorView());
        // Boolean.getBoolean reads a system property, so printing happens only when the JVM runs
        // with start.print=true; a missing property gives false.
        if (Boolean.getBoolean("start.print")) {
            System.out.println("=== First screen of " + activity.getString(R.string.app_name) + " ===\n" + shown);
        }
        assertTrue(shown, shown.contains(activity.getString(R.string.waite_take_order)));
        assertFalse(activity.isFinishing());
        assertEquals(activity.getMainFHFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.fl));
    }

    @Test
    public void loggedOutLauncherIsSentToTheLoginScreen() {
        MainActivity activity = open(MainActivity.class);
        // Without a session the activity finishes itself; waitUntil runs the main looper, so this
        // cannot be checked straight after open.
        waitUntil("the login screen", activity::isFinishing);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void bottomTabsSwitchFragmentsAndTheMeTabShowsTheUserFromTheBackend() throws IOException {
        String phone = registerAndKeepSession();
        // The name is changed on the backend before the screen opens, so the name on the me tab
        // can only come from an answer.
        ApiManager.INSTANCE.getUserApi().changeUserInfo("Zhang", "张三丰", "", "1", "", phone).execute();
        MainActivity activity = open(MainActivity.class);

        activity.findViewById(R.id.rb_me_tab).performClick();
        idle();
        assertSame(activity.getMainMeFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.fl));
        TextView name = activity.findViewById(R.id.tv_user_name);
        waitUntil("the user's name on the me tab", () -> "张三丰".equals(name.getText().toString()));
        assertTrue(shownText(activity.getWindow().getDecorView()).contains("我的"));

        activity.findViewById(R.id.rb_fh_tab).performClick();
        idle();
        assertSame(activity.getMainFHFragment(), activity.getSupportFragmentManager().findFragmentById(R.id.fl));
        // After switching back, the me fragment's views have left the window, so the lookup gives
        // null.
        assertNull(activity.findViewById(R.id.tv_user_name));
        assertTrue(shownText(activity.getWindow().getDecorView()).contains(activity.getString(R.string.waite_take_order)));
    }

    @Test
    public void backOnceShowsTheExitTipAndOnlyASecondBackWithinTwoSecondsLeaves() {
        registerAndKeepSession();
        MainActivity activity = open(MainActivity.class);
        String tip = activity.getString(R.string.click_agin_exit);
        // Toasts queued while opening would hold ToastUtil's 2.6 s slots and delay the tip.
        clearToasts();

        activity.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // Past the two seconds (wall clock, as MainActivity reads it) the next back only warns again; the toast
        // queue of ToastUtil lets the same tip show again after its 2.6 s slot.
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // idleFor moves only the looper's clock, so real time has to pass beyond the two-second
        // window as well.
        sleep(2100);
        activity.onBackPressed();
        assertEquals(tip, ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // This back follows the last one within two seconds, so it finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void startUpInitialisesPushCrashReportsRefreshLayoutsLocationAndRegistersTheBroadcasts() {
        // These hold because MyApplication's start-up has already run before any test body.
        assertTrue(JPushInterface.isInited());
        assertTrue(JPushInterface.isDebugMode());
        assertTrue(PgyCrashManager.isRegistered());

        registerAndKeepSession();
        // With the position cleared, the wait below passes only on a fix that arrives after the
        // screen opens.
        MyApplication.Companion.getCurLatLng().setValue(null);
        MainActivity activity = open(MainActivity.class);
        ActivityController<MainActivity> controller = controller(activity);

        // The default header creator set in MyApplication colours every refresh header.
        SmartRefreshLayout refresh = new SmartRefreshLayout(activity);
        assertTrue(refresh.getChildAt(0) instanceof ClassicsHeader);
        assertEquals(ContextCompat.getColor(activity, R.color.colorWidgetGray),
                ((ColorDrawable) refresh.getChildAt(0).getBackground()).getColor());

        // MainActivity starts locating: the stand-in's fix reaches the shared position and address.
        waitUntil("the first location fix", () -> MyApplication.Companion.getCurLatLng().getValue() != null);
        assertFalse(MyApplication.Companion.curArrddress().isEmpty());

        // The network and GPS broadcasts live as long as the home screen.
        assertEquals(1, receiversOf(MyNetWorkBroadcast.class));
        assertEquals(1, receiversOf(MyGPSBroadcast.class));
        // Destroying the screen must unregister both receivers, taking each count from 1 to 0.
        controller.pause().stop().destroy();
        assertEquals(0, receiversOf(MyNetWorkBroadcast.class));
        assertEquals(0, receiversOf(MyGPSBroadcast.class));
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registrations are counted one by one, so 1 means the receiver class was registered exactly
     * once.
     */
    private static long receiversOf(Class<?> type) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> type.isInstance(w.broadcastReceiver)).count();
    }
}
