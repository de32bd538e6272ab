package com.melrivex.lpconsignor.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.pay.ForgetPayPswActivity;
import com.melrivex.lpconsignor.function.pay.ResetPayPswActivity;
import com.melrivex.lpconsignor.function.pay.SetPayPswActivity;
import com.melrivex.lpconsignor.manager.UserDataManager;

import java.io.IOException;

import org.junit.Test;

/** The pay password: set, changed with the old one, reset with an SMS code; the refusals on the way. */
public class PayPasswordTest extends PayTestBase {

    /** The user as the app keeps it after loading the user info (the "me" tab does this after login). */
    private static void keepUserInfo() throws IOException {
        // Saved as the app's current user before any pay password screen opens.
        UserDataManager.INSTANCE.saveUserData(ApiManager.INSTANCE.getUserApi().getUserInfo().execute().body().getData());
    }

    /** Whether the server takes this as the current pay password (tried by changing it to itself). */
    private static boolean payPasswordIs(String psw) throws IOException {
        // Old, new and confirmation are the same password. A right guess leaves the password as it
        // was and a wrong one is refused, so the check never changes it. Code 0 means it was
        // accepted.
        return ApiManager.INSTANCE.getProjectApi().resetPayPassword(psw, psw, psw).execute().body().getCode() == 0;
    }

    private static boolean hasPayPassword() throws IOException {
        // An empty pay_password in the user info means none is set.
        return !ApiManager.INSTANCE.getUserApi().getUserInfo().execute().body().getData().getPay_password().isEmpty();
    }

    @Test
    public void setChangeAndResetThePayPassword() throws Exception {
        String phone = registerAndKeepSession();
        keepUserInfo();

        SetPayPswActivity set = open(SetPayPswActivity.class);
        type(set.findViewById(R.id.layout_psw), "123456");
        type(set.findViewById(R.id.layout_psw_confirm), "123456");
        set.findViewById(R.id.btn_submit).performClick();
        waitUntil("the set screen to close", set::isFinishing);
        assertTrue(toasted("支付密码设置成功"));

        // Waits out the double-click guard before the next submit.
        afterDoubleClickWindow();
        ResetPayPswActivity reset = open(ResetPayPswActivity.class);
        type(reset.findViewById(R.id.layout_psw_old), "123456");
        type(reset.findViewById(R.id.layout_psw_new), "654321");
        type(reset.findViewById(R.id.layout_psw_new_confirm), "654321");
        reset.findViewById(R.id.btn_submit).performClick();
        waitUntil("the change screen to close", reset::isFinishing);
        assertTrue(toasted("支付密码修改成功"));

        // Forgotten: the top-right button of the change screen leads to the reset by SMS code.
        reset.findViewById(R.id.btn_right).performClick();
        ForgetPayPswActivity forget = next(reset, ForgetPayPswActivity.class);
        assertTrue(shownText(forget.findViewById(R.id.layout_phone)).contains(phone));
        forget.findViewById(R.id.tv_get_code).performClick();
        // Waits for the code request to be answered, so the backend holds the code before it is
        // read.
        waitForAnswers();
        type(forget.findViewById(R.id.layout_code), backend.lastSmsCode(phone));
        type(forget.findViewById(R.id.layout_psw_new), "246810");
        type(forget.findViewById(R.id.layout_psw_new_confirm), "246810");
        forget.findViewById(R.id.btn_submit).performClick();
        waitUntil("the forget screen to close", forget::isFinishing);
        assertTrue(toasted("支付密码重置成功"));
        assertTrue(payPasswordIs("246810"));
    }

    @Test
    public void payPasswordFormsRefuseMismatchesBadPasswordsAndWrongProofs() throws Exception {
        String phone = registerAndKeepSession();
        keepUserInfo();

        // Set: a mismatched confirmation is caught on the screen; a password that is not six digits by the server.
        SetPayPswActivity set = open(SetPayPswActivity.class);
        type(set.findViewById(R.id.layout_psw), "123456");
        type(set.findViewById(R.id.layout_psw_confirm), "123457");
        set.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("密码不一致"));
        afterDoubleClickWindow();
        type(set.findViewById(R.id.layout_psw), "12345");
        type(set.findViewById(R.id.layout_psw_confirm), "12345");
        set.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("支付密码为6位数字"));
        assertFalse(set.isFinishing());
        // Neither refused attempt stored a password.
        assertFalse(hasPayPassword());
        // Set through the API, so the change part starts with a known password.
        setPayPassword("123456");

        // Change: the old password must be right.
        ResetPayPswActivity reset = open(ResetPayPswActivity.class);
        type(reset.findViewById(R.id.layout_psw_old), "000000");
        type(reset.findViewById(R.id.layout_psw_new), "654321");
        type(reset.findViewById(R.id.layout_psw_new_confirm), "654321");
        reset.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("原支付密码错误"));
        assertFalse(reset.isFinishing());

        // Forget: the SMS code must be the one sent.
        ForgetPayPswActivity forget = open(ForgetPayPswActivity.class);
        forget.findViewById(R.id.tv_get_code).performClick();
        waitForAnswers();
        // Always differs from the code sent: "1111" if the sent code is "0000", otherwise "0000".
        String wrong = backend.lastSmsCode(phone).equals("0000") ? "1111" : "0000";
        type(forget.findViewById(R.id.layout_code), wrong);
        type(forget.findViewById(R.id.layout_psw_new), "246810");
        type(forget.findViewById(R.id.layout_psw_new_confirm), "246810");
        forget.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("验证码错误或已过期"));
        assertFalse(forget.isFinishing());
        assertTrue(payPasswordIs("123456"));
    }
}
