package com.melrivex.lpconsignor.account;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.MyApplication;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Helpers for the account jobs: the login screen as the app reaches it, the session, shippers to log in. */
abstract class AccountTestBase extends AppTestBase {

    /**
     * The app's start when logged out: the launcher sends the user to the login screen. The home
     * screen's other calls are answered too, since each refused one logs out again.
     */
    static LoginActivity startAtLogin() {
        // Opened logged out, the launcher finishes itself; the login screen is looked up only once
        // it has.
        MainActivity main = open(MainActivity.class);
        waitUntil("the login screen", main::isFinishing);
        waitForAnswers();
        return next(main, LoginActivity.class);
    }

    /** Whether the toast has been shown, after letting ToastUtil show what it queued (2.6 s apart). */
    static boolean shown(String text) {
        // 2700 ms is one 2600 ms slot of ToastUtil plus 100 ms margin, so a queued toast has been
        // shown before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        return ShadowToast.showedToast(text);
    }

    /**
     * A null value counts as logged out.
     */
    static boolean loggedIn() {
        return Boolean.TRUE.equals(MyApplication.Companion.isLogin().getValue());
    }

    /** A shipper registered through the API, without keeping its session. */
    static String registeredPhone(String password) {
        String phone = newPhone();
        call(ApiManager.INSTANCE.getUserApi().getSmsCode(phone, Constant.verifyCode.INSTANCE.getVERIFY_CODE_REGISTER()));
        // Needs the code request above first, so the backend has a code to read back.
        call(ApiManager.INSTANCE.getUserApi().register(phone, password, backend.lastSmsCode(phone), MyApplication.Companion.getImei()));
        return phone;
    }
}
