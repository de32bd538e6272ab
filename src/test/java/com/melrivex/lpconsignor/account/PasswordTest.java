/*
 * Drives the password screens end to end against the test backend: a forgotten password is reset
 * with the SMS code the backend records, and a logged-in user changes it by giving the old one.
 * Both tests prove the outcome the same way, through logIn on one login screen, where the old
 * password must be refused and the new one accepted. The second test reaches that screen by
 * calling logout itself.
 */
package com.melrivex.lpconsignor.account;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.CheckBox;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.login.ForgetPswActivity;
import com.melrivex.lpconsignor.function.login.LoginActivity;
import com.melrivex.lpconsignor.function.login.SetPswActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.user_info.UserInfoActivity;
import com.melrivex.lpconsignor.manager.LoginStatusManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Forgotten password reset by SMS code, and a new password set with the old one. */
public class PasswordTest extends AccountTestBase {

    /** Logs in by password on the given login screen; true when the user is then logged in. */
    private static boolean logIn(LoginActivity login, String phone, String password) throws InterruptedException {
        // Switches to password mode on every call, since the screen may be showing SMS-code login,
        // as after a logout.
        login.findViewById(R.id.btn_psw_login).performClick();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_psw, password);
        // The box toggles on each click, so it is clicked only when unticked; a second logIn on
        // the same screen would otherwise untick it.
        if (!((CheckBox) login.findViewById(R.id.cb_agree)).isChecked()) login.findViewById(R.id.cb_agree).performClick();
        idle();
        afterDoubleClickWindow();
        // Clears earlier toasts, or a "密码错误" left from the old-password try would end the next
        // wait at once.
        ShadowToast.reset();
        login.findViewById(R.id.btn_login).performClick();
        // The wait ends on either outcome, success or the wrong-password toast.
        waitUntil("the login answer", () -> loggedIn() || shown("密码错误"));
        return loggedIn();
    }

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws InterruptedException {
        String phone = registeredPhone("abc12345");
        LoginActivity login = startAtLogin();
        login.findViewById(R.id.btn_forget_psw_tv).performClick();
        ForgetPswActivity forget = next(login, ForgetPswActivity.class);
        View confirm = forget.findViewById(R.id.btn_confirm);
        type(forget, R.id.et_phone, phone);
        forget.findViewById(R.id.btn_get_verify_code).performClick();
        assertTrue(toasted("验证码已发送"));
        type(forget, R.id.et_new_psw, "newpass99");
        // With phone and new password filled, an empty code field alone keeps confirm off.
        assertFalse("no code typed", confirm.isEnabled());
        type(forget, R.id.et_verify_code, backend.lastSmsCode(phone));
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        waitUntil("the reset", forget::isFinishing);
        assertTrue(toasted("密码已重置，请重新登录"));

        // The login screen from startAtLogin is still open behind the closed reset screen, so both
        // attempts run on it.
        assertFalse("old password", logIn(login, phone, "abc12345"));
        assertTrue("new password", logIn(login, phone, "newpass99"));
        next(login, MainActivity.class);
    }

    @Test
    public void setPasswordNeedsTheOldOne() throws InterruptedException {
        String phone = registerAndKeepSession();
        UserInfoActivity info = open(UserInfoActivity.class);
        waitForAnswers();
        info.findViewById(R.id.btn_set_psw).performClick();
        SetPswActivity set = next(info, SetPswActivity.class);
        View confirm = set.findViewById(R.id.btn_confirm);
        type(set, R.id.et_phone, phone);
        type(set, R.id.et_old_psw, "abc12399");
        type(set, R.id.et_new_psw, "newpass77");
        // Confirm is on for any old password; the wrong one is refused only by the backend's
        // answer below.
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        assertTrue(toasted("原密码错误"));
        type(set, R.id.et_old_psw, "abc12345");
        // The same button is tapped twice in a row, so the double-click window is waited out
        // first.
        afterDoubleClickWindow();
        confirm.performClick();
        assertTrue(toasted("密码修改成功"));
        assertTrue("the screen closes once changed", set.isFinishing());

        // Logged out (as on a token error), the user is back at the login screen.
        LoginStatusManager.INSTANCE.logout(false);
        LoginActivity login = next(set, LoginActivity.class);
        assertFalse("old password", logIn(login, phone, "abc12345"));
        assertTrue("new password", logIn(login, phone, "newpass77"));
    }
}
