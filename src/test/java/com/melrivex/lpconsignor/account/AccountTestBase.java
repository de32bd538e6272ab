package com.melrivex.lpconsignor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.MyApplication;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.manager.LoginStatusManager;
import com.valbeto.frame.base.utils.AppManager;
import com.valbeto.frame.base.utils.ToastUtil;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Helpers for the account jobs: screens reached as the app reaches them, typing, toasts. */
abstract class AccountTestBase extends AppTestBase {

    /**
     * Activities, the login-screen flag and the toast queue are kept in statics; an earlier test may have left
     * screens there that Robolectric never destroyed.
     */
    @Before
    public void clearStaticScreens() throws Exception {
        AppManager.INSTANCE.finishOtherActivity(Void.class);
        screens.clear();
        LoginStatusManager.INSTANCE.setCurActivityIsLoginActivity(false);
        Field toasting = ToastUtil.class.getDeclaredField("isToasting");
        toasting.setAccessible(true);
        toasting.set(null, false);
        Field queue = ToastUtil.class.getDeclaredField("contentLinkedList");
        queue.setAccessible(true);
        ((List<?>) queue.get(null)).clear();
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        return controller.get();
    }

    /**
     * The activity that the given one started, built through its lifecycle; then the screens that finished are
     * destroyed, as the system does once the next one shows.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = open(type, intent);
        for (Iterator<ActivityController<?>> i = screens.iterator(); i.hasNext(); ) {
            ActivityController<?> c = i.next();
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                i.remove();
            }
        }
        return started;
    }

    /** The app's start when logged out: the launcher sends the user to the login screen. */
    static LoginActivity startAtLogin() {
        MainActivity main = open(MainActivity.class, null);
        waitUntil("the login screen", main::isFinishing);
        return next(main, LoginActivity.class);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the toast has been shown, after letting ToastUtil show what it queued (2.6 s apart). */
    static boolean shown(String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        return ShadowToast.showedToast(text);
    }

    /** Waits until the toast is shown (answers arrive on the main looper); false after 10 s. */
    static boolean toasted(String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (!shown(text) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return ShadowToast.showedToast(text);
    }

    static boolean loggedIn() {
        return Boolean.TRUE.equals(MyApplication.Companion.isLogin().getValue());
    }

    /** A shipper registered through the API, without keeping its session. */
    static String registeredPhone(String password) {
        String phone = newPhone();
        try {
            ApiManager.INSTANCE.getUserApi().getSmsCode(phone, Constant.verifyCode.INSTANCE.getVERIFY_CODE_REGISTER()).execute();
            ApiManager.INSTANCE.getUserApi().register(phone, password, backend.lastSmsCode(phone), MyApplication.Companion.getImei()).execute();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return phone;
    }
}
