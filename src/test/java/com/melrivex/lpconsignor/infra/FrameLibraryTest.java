/*
 * Checks the frame library's helpers only through the app's screens and receivers. It covers the
 * activity stack that AppManager keeps as screens start and are destroyed, and the phone-number
 * and code rules that enable the login buttons. It also checks how second-based timestamps are
 * formatted in the order list, and the connected flag posted on EventBus after each connectivity
 * broadcast. Two tests change process-wide state, the default time zone and a default EventBus
 * subscriber, and undo it in finally blocks so later tests are not affected.
 */
package com.melrivex.lpconsignor.infra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.login.RegisterActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel;
import com.melrivex.lpconsignor.receiver.event.NetWorkConnectEvent;
import com.valbeto.frame.base.utils.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The frame library's AppManager, RegexUtil, DateUtil and NetworkUtil, through the screens and receivers that use them.
 */
public class FrameLibraryTest extends AppTestBase {

    @Test
    public void appManagerTracksTheActivitiesAndMainClosesTheOthersAsItStarts() {
        LoginActivity login = open(LoginActivity.class);
        // Opening a screen makes it the current entry on AppManager's stack.
        assertSame(login, AppManager.INSTANCE.currentActivity());

        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        assertSame(register, AppManager.INSTANCE.currentActivity());
        // The login screen stays tracked beneath the register screen.
        assertTrue(AppManager.INSTANCE.exist(LoginActivity.class));

        // Back from the register screen: the login screen is current again.
        controller(register).pause().stop().destroy();
        assertSame(login, AppManager.INSTANCE.currentActivity());
        // The register screen stops being tracked once it reaches destroy.
        assertFalse(AppManager.INSTANCE.exist(RegisterActivity.class));

        // Logged in, the home screen closes every other screen in its onStart.
        registerAndKeepSession();
        MainActivity main = open(MainActivity.class);
        // MainActivity asked the login screen to finish, and after that exist no longer finds it.
        assertTrue(login.isFinishing());
        assertFalse(AppManager.INSTANCE.exist(LoginActivity.class));
        assertSame(main, AppManager.INSTANCE.currentActivity());
    }

    @Test
    public void loginButtonsFollowThePhoneNumberRule() {
        LoginActivity login = open(LoginActivity.class);
        EditText phone = login.findViewById(R.id.et_phone);
        TextView loginBtn = login.findViewById(R.id.btn_login);
        TextView getCodeBtn = login.findViewById(R.id.btn_get_verify_code);
        login.findViewById(R.id.cb_agree).performClick();
        // The screen opens in password login (the last checked radio button of its group wins).
        type(login.findViewById(R.id.et_psw), "abc12345");

        // Each valid number has eleven digits and starts with 1, with 3, 9 and 5 as second digits.
        String[] valid = {"13800138000", "19912345678", "15000000000"};
        // Each invalid case breaks one rule: a second digit of 2 or 0, a first digit of 2, ten or
        // twelve digits, a letter, or no input at all.
        String[] invalid = {"12800138000", "10800138000", "23800138000", "1380013800", "138001380001", "1380013800a", ""};
        // The password is already filled, so in this loop the phone number alone decides both
        // buttons.
        for (String number : valid) {
            type(phone, number);
            assertTrue(number, loginBtn.isEnabled());
            assertTrue(number, getCodeBtn.isEnabled());
        }
        for (String number : invalid) {
            type(phone, number);
            assertFalse(number, loginBtn.isEnabled());
            assertFalse(number, getCodeBtn.isEnabled());
        }

        // Code login: a valid number still needs a four-digit code.
        login.findViewById(R.id.btn_code_login).performClick();
        // In code login the code field takes the password's place alongside the number.
        type(phone, "13800138000");
        EditText code = login.findViewById(R.id.et_verify_code);
        type(code, "123");
        // Three digits are too few and the fourth enables login; a bad number then disables it
        // again even with a full code.
        assertFalse(loginBtn.isEnabled());
        type(code, "1234");
        assertTrue(loginBtn.isEnabled());
        type(phone, "12800138000");
        assertFalse(loginBtn.isEnabled());
    }

    @Test
    public void orderRowsShowPublishAndLoadingTimesFromSecondsInTheirFormats() {
        // The zone is fixed so the seconds-to-text formatting gives the expected strings, and
        // finally puts the saved zone back for other tests.
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            registerAndKeepSession();
            // Clock readings in seconds bracket the publish call, so the server's create time can
            // be checked to fall between them.
            long before = System.currentTimeMillis() / 1000;
            PublishOrderRQModel order = newOrder();
            order.setLoading_time("1777595459");   // 2026-05-01 08:30:59 at UTC+8
            order.setUnloading_time("1777716300"); // 2026-05-02 18:05:00 at UTC+8
            publish(order);
            long after = System.currentTimeMillis() / 1000;

            MainActivity activity = open(MainActivity.class);
            // The row's views exist only after the list has loaded the published order.
            waitUntil("the order row", () -> activity.findViewById(R.id.tv_loading_time) != null);
            // Loading time is shown only to the minute, so the :59 seconds are cut rather than
            // rounded up to the next minute.
            assertEquals(activity.getString(R.string.loading_time) + "2026-05-01 08:30", text(activity, R.id.tv_loading_time));
            assertTrue(text(activity, R.id.tv_unloading_time).endsWith("2026-05-02 18:05"));
            // The publish time keeps the seconds: the backend's create_time, between the two clock readings.
            String published = text(activity, R.id.tv_publish_time);
            SimpleDateFormat full = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            assertTrue(published, published.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
            // Text in this fixed-width pattern sorts in the same order as time, so string
            // comparison bounds the publish time.
            assertTrue(published, published.compareTo(full.format(new Date(before * 1000))) >= 0
                    && published.compareTo(full.format(new Date(after * 1000))) <= 0);
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void connectivityBroadcastsCarryTheStateNetworkUtilReads() {
        registerAndKeepSession();
        MainActivity activity = open(MainActivity.class);
        // Robolectric's shadow of this manager lets each step set the active network before a
        // broadcast reports it.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // Four cases in order: Wi-Fi present but disconnected, no network at all, mobile
            // connected, Wi-Fi connected. Only connectedness changes the expected flag, not the
            // network type.
            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, false));
            broadcast(activity);
            shadowOf(connectivity).setActiveNetworkInfo(null);
            broadcast(activity);
            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_MOBILE, true));
            broadcast(activity);
            shadowOf(connectivity).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
            broadcast(activity);
            // One event per broadcast in order, so a missing or extra event changes the list.
            assertEquals(List.of(false, false, true, true), events.connected);
        } finally {
            // Unregistering in finally keeps this subscriber off the shared default bus even when
            // an assertion fails.
            EventBus.getDefault().unregister(events);
        }
    }

    public static class Events {
        /**
         * Holds each event's connected flag in the order the events arrive.
         */
        final List<Boolean> connected = new ArrayList<>();

        @Subscribe
        public void onNetWorkConnectEvent(NetWorkConnectEvent event) {
            connected.add(event.isConnected());
        }
    }

    /**
     * Both the detailed and the coarse state follow the flag, with subtype 0 and available set to
     * true, so only connectedness differs between cases.
     */
    private static NetworkInfo network(int type, boolean connected) {
        return ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }

    /**
     * idle runs the main looper so the receiver handles this broadcast before the next network
     * state is set.
     */
    private static void broadcast(Context context) {
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }
}
