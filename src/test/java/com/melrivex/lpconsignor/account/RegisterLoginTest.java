/*
 * Walks the account entry flows against the test backend: registering with an SMS code, logging in
 * by password and by code, and logging out from the "me" tab. Codes are read from
 * backend.lastSmsCode, and a session is judged by MyApplication's login LiveData, by what Hawk
 * holds (token, user id, user bean, last phone) and by the JPush alias bound for the user id. One
 * test stands in for a restart by clearing the in-memory login state and calling
 * HttpHeaderManager.initHeaders. The device test swaps the IMEI between registering and logging in
 * and restores it in finally.
 */
package com.melrivex.lpconsignor.account;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.MyApplication;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.api.model.UserInfoModel;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.login.RegisterActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.jpush.manager.AliasManager;
import com.melrivex.lpconsignor.manager.HttpHeaderManager;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;

import java.io.IOException;
import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

/** Register, log in by password or SMS code, the session and logging out. */
public class RegisterLoginTest extends AccountTestBase {

    @Test
    public void registerWithSmsCodeLogsIn() throws IOException {
        LoginActivity login = startAtLogin();
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        TextView getCode = register.findViewById(R.id.btn_get_verify_code);
        // With a well-formed phone the code button is on before any tap.
        assertTrue(getCode.isEnabled());
        getCode.performClick();
        // Once the app has the answer, the button's text turns into a countdown ending in "秒重新获取",
        // and the button stays off meanwhile.
        waitUntil("the countdown", () -> getCode.getText().toString().endsWith("秒重新获取"));
        assertFalse(getCode.isEnabled());
        type(register, R.id.et_verify_code, backend.lastSmsCode(phone));
        type(register, R.id.et_psw, "abc12345");
        View registerBtn = register.findViewById(R.id.btn_register);
        // Phone, code and password are all filled, so the unticked agreement alone keeps register
        // off.
        assertFalse("agreement not ticked", registerBtn.isEnabled());
        register.findViewById(R.id.cb_agree).performClick();
        idle();
        assertTrue(registerBtn.isEnabled());
        registerBtn.performClick();

        waitUntil("logged in", AccountTestBase::loggedIn);
        assertTrue(toasted("注册成功"));
        next(register, MainActivity.class);
        // A successful register stores the session as a login does: user id, token, the alias
        // bound for that id, and the phone under "login_phone".
        String userId = Hawk.get(Constant.keys.INSTANCE.getUSER_ID());
        assertNotNull(Hawk.get(Constant.keys.INSTANCE.getTOKEN()));
        assertEquals(AliasManager.INSTANCE.getAlias(userId), JPushInterface.getBoundAlias());
        assertEquals(phone, Hawk.get("login_phone"));
        // The backend holds the new shipper, reached with the session the app keeps.
        assertEquals(phone, ApiManager.INSTANCE.getUserApi().getUserInfo().execute().body().getData().getMobile());
    }

    @Test
    public void logInByPasswordAndBySmsCodeKeepsTheSessionAndLogOutClearsIt() {
        String phone = registeredPhone("abc12345");
        LoginActivity login = startAtLogin();
        // Password mode: the code row is hidden until the user switches.
        login.findViewById(R.id.btn_psw_login).performClick();
        idle();
        // In password mode the code row is gone from the layout, not just invisible.
        assertEquals(View.GONE, login.findViewById(R.id.inc_verify_code).getVisibility());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, "abc12345");
        login.findViewById(R.id.cb_agree).performClick();
        idle();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in", AccountTestBase::loggedIn);
        assertTrue(toasted("登录成功"));
        MainActivity main = next(login, MainActivity.class);
        String userId = Hawk.get(Constant.keys.INSTANCE.getUSER_ID());
        assertEquals(AliasManager.INSTANCE.getAlias(userId), JPushInterface.getBoundAlias());
        // The user bean lands in Hawk after the token, so it is waited for.
        waitUntil("the user bean", () -> Hawk.contains(Constant.keys.INSTANCE.getUSER_BEAN()));
        assertEquals(phone, ((UserInfoModel) Hawk.get(Constant.keys.INSTANCE.getUSER_BEAN())).getMobile());

        // The session outlives the process: the next start restores it from Hawk.
        MyApplication.Companion.isLogin().setValue(false);
        JPushInterface.deleteAlias(main, 1);
        // initHeaders alone is expected to read the session back from Hawk, set the login flag and
        // bind the alias again.
        HttpHeaderManager.INSTANCE.initHeaders();
        assertTrue(loggedIn());
        assertEquals(AliasManager.INSTANCE.getAlias(userId), JPushInterface.getBoundAlias());

        // Log out from the "me" tab.
        main.findViewById(R.id.rb_me_tab).performClick();
        // Lets the tab's requests finish before logging out.
        waitForAnswers();
        main.findViewById(R.id.btn_exit).performClick();
        idle();
        // The logout confirmation is a dialog fragment found by its tag; its right button
        // confirms.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("logoutDialogFragment");
        dialog.getDialog().findViewById(R.id.btn_right).performClick();
        waitUntil("logged out", () -> !loggedIn());
        // Logout unbinds the alias and removes token and user bean from Hawk.
        assertNull(JPushInterface.getBoundAlias());
        assertFalse(Hawk.contains(Constant.keys.INSTANCE.getTOKEN()));
        assertFalse(Hawk.contains(Constant.keys.INSTANCE.getUSER_BEAN()));
        // The dialog is removed only once the main looper runs.
        idle();
        assertFalse(dialog.isAdded());

        // Back at the login screen, with the phone kept: log in by SMS code.
        LoginActivity again = next(main, LoginActivity.class);
        // The phone survives the logout and is filled in on the new login screen.
        assertEquals(phone, ((EditText) again.findViewById(R.id.et_phone)).getText().toString());
        again.findViewById(R.id.btn_code_login).performClick();
        idle();
        assertEquals(View.GONE, again.findViewById(R.id.inc_psw).getVisibility());
        // In code mode only the phone and the code from the backend are needed.
        again.findViewById(R.id.btn_get_verify_code).performClick();
        assertTrue(toasted("验证码已发送"));
        type(again, R.id.et_verify_code, backend.lastSmsCode(phone));
        again.findViewById(R.id.cb_agree).performClick();
        idle();
        again.findViewById(R.id.btn_login).performClick();
        waitUntil("logged in by code", AccountTestBase::loggedIn);
        next(again, MainActivity.class);
        assertEquals(AliasManager.INSTANCE.getAlias(userId), JPushInterface.getBoundAlias());
    }

    @Test
    public void registerChecksPhoneAgreementCodeAndPasswordLength() {
        LoginActivity login = startAtLogin();
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = next(login, RegisterActivity.class);
        TextView getCode = register.findViewById(R.id.btn_get_verify_code);
        View registerBtn = register.findViewById(R.id.btn_register);
        // Ticked first, with password and a code filled, so inside the loop only the phone
        // decides.
        register.findViewById(R.id.cb_agree).performClick();
        type(register, R.id.et_psw, "abc12345");
        type(register, R.id.et_verify_code, "1234");
        // Empty phone, then malformed phones: no code can be asked for, nothing can be sent.
        for (String bad : new String[]{"", "1391234567", "12912345678", "139123456789"}) {
            type(register, R.id.et_phone, bad);
            assertFalse(bad, getCode.isEnabled());
            assertFalse(bad, registerBtn.isEnabled());
        }
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        getCode.performClick();
        // Waits on the backend having issued the code, not on the app's toast.
        waitUntil("the code", () -> backend.lastSmsCode(phone) != null);
        String code = backend.lastSmsCode(phone);
        // The countdown starts with the app's answer and keeps the button off for a minute.
        waitForAnswers();
        // At 30 s the button is still off; 31 s more, 61 s in all, it is back on with its first
        // label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(getCode.isEnabled());
        assertEquals("发送验证码", getCode.getText().toString());
        // The agreement must be ticked.
        register.findViewById(R.id.cb_agree).performClick();
        idle();
        assertFalse(registerBtn.isEnabled());
        register.findViewById(R.id.cb_agree).performClick();
        idle();
        assertTrue(registerBtn.isEnabled());
        // A wrong code is refused by the backend and shown.
        type(register, R.id.et_verify_code, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        registerBtn.performClick();
        assertTrue(toasted("验证码错误或已过期"));
        assertFalse(loggedIn());
        // A password outside 8 to 16 characters is not sent.
        type(register, R.id.et_verify_code, code);
        // Seven characters: refused with the length toast.
        type(register, R.id.et_psw, "abc1234");
        registerBtn.performClick();
        assertTrue(toasted("输入8~16位密码"));
        // Seventeen characters: not sent either, so nobody is logged in and no screen starts.
        type(register, R.id.et_psw, "abcd1234abcd12345");
        registerBtn.performClick();
        idle();
        assertFalse(loggedIn());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void logInRefusesAWrongPasswordAndAsksForACodeOnANewDevice() throws InterruptedException {
        // Kept, so the finally block gives later tests their device id back whatever fails here.
        String imei = MyApplication.Companion.getImei();
        try {
            // The shipper registers as device-one and then logs in as device-two.
            MyApplication.Companion.setImei("device-one");
            String phone = registeredPhone("abc12345");
            MyApplication.Companion.setImei("device-two");
            LoginActivity login = startAtLogin();
            login.findViewById(R.id.btn_psw_login).performClick();
            type(login, R.id.et_phone, phone);
            // Wrong by one character: abc12346 against the registered abc12345.
            type(login, R.id.et_psw, "abc12346");
            View loginBtn = login.findViewById(R.id.btn_login);
            assertFalse("agreement not ticked", loginBtn.isEnabled());
            login.findViewById(R.id.cb_agree).performClick();
            idle();
            // Ten digits turn login off even with the agreement ticked.
            type(login, R.id.et_phone, "1391234567");
            assertFalse("malformed phone", loginBtn.isEnabled());
            type(login, R.id.et_phone, phone);
            assertTrue(loginBtn.isEnabled());
            loginBtn.performClick();
            assertTrue(toasted("密码错误"));
            assertFalse(loggedIn());
            // A wrong password leaves the screen in password mode.
            assertEquals(View.VISIBLE, login.findViewById(R.id.inc_psw).getVisibility());
            // The right password on another device: the screen turns to SMS-code login.
            type(login, R.id.et_psw, "abc12345");
            afterDoubleClickWindow();
            loginBtn.performClick();
            // The right password from a different IMEI is refused, and the screen switches to code
            // login with the code radio checked.
            assertTrue(toasted("新设备登录，请使用验证码登录"));
            assertFalse(loggedIn());
            assertEquals(View.VISIBLE, login.findViewById(R.id.inc_verify_code).getVisibility());
            assertTrue(((RadioButton) login.findViewById(R.id.btn_code_login)).isChecked());
        } finally {
            MyApplication.Companion.setImei(imei);
        }
    }
}
