/*
 * Runs the wallet screens against the test backend. It covers the balance shown after a credit, a
 * withdrawal through the cash screen and its record, and a WeChat recharge that adds nothing until
 * the backend settles the trade. Each test checks both what the screen shows and the balance the
 * backend holds. The wallet stays open underneath, so the test can see it reload after the user
 * returns to it.
 */
package com.melrivex.lpconsignor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.pay.PayWayFragment;
import com.melrivex.lpconsignor.function.recharge.RechargeActivity;
import com.melrivex.lpconsignor.function.wallet.CashActivity;
import com.melrivex.lpconsignor.function.wallet.WalletActivity;
import com.melrivex.lpconsignor.function.wallet.WalletRecordActivity;

import java.util.List;

import org.junit.Test;

/** The wallet: balance, its records, withdrawal and recharge. */
public class WalletTest extends PayTestBase {

    /**
     * Reads the balance label as shown. Callers poll it with contains because the label fills in
     * only after the request returns.
     */
    private static String balanceOf(WalletActivity wallet) {
        return ((TextView) wallet.findViewById(R.id.tv_balance)).getText().toString();
    }

    @Test
    public void walletShowsTheBalanceItsRecordsAndWithdraws() throws Exception {
        String phone = registerAndKeepSession();
        backend.credit(phone, "500");
        WalletActivity wallet = open(WalletActivity.class);
        waitUntil("the balance", () -> balanceOf(wallet).contains("500.00"));

        wallet.findViewById(R.id.btn_cash).performClick();
        CashActivity cash = next(wallet, CashActivity.class);
        waitUntil("the withdrawable balance", () -> shownText(cash.findViewById(R.id.tv_cash_balance)).contains("500.00"));
        // The cash screen's edit fields are used by position: bank name, card number, then amount,
        // as the text set on each shows.
        List<EditText> fields = edits(cash.getWindow().getDecorView());
        // More than the balance is cut to it; without a bank and card the button stays off.
        fields.get(2).setText("1000");
        // Lets data binding run, so the amount cut to the balance and the button state reach the
        // views before they are read.
        nextFrames();
        assertEquals(500.0, Double.parseDouble(fields.get(2).getText().toString()), 0.001);
        assertFalse(cash.findViewById(R.id.btn_cash).isEnabled());
        fields.get(0).setText("工商银行");
        fields.get(1).setText("6222020200001234");
        // With both bank fields filled and 200 within the 500 balance, the button turns on; 500
        // minus 200 leaves 300.00.
        fields.get(2).setText("200");
        nextFrames();
        assertTrue(cash.findViewById(R.id.btn_cash).isEnabled());
        cash.findViewById(R.id.btn_cash).performClick();
        waitUntil("the withdrawal", cash::isFinishing);
        assertTrue(toasted("提现申请已提交"));
        assertEquals("300.00", backend.balance(phone));
        // The wallet hears of the withdrawal and reloads its balance.
        waitUntil("the new balance", () -> balanceOf(wallet).contains("300.00"));

        wallet.findViewById(R.id.btn_record).performClick();
        WalletRecordActivity records = next(wallet, WalletRecordActivity.class);
        // The record names the bank and the last four digits of the card, 1234 from
        // 6222020200001234.
        waitUntil("the records", () -> listText(records).contains("提现至工商银行(尾号1234)"));
        String shown = listText(records);
        assertTrue(shown, shown.contains("-200.00") && shown.contains("+500.00") && shown.contains("充值"));
        // The withdrawal is listed before the earlier recharge of 500, so the records run newest
        // first.
        assertTrue(shown, shown.indexOf("提现至工商银行") < shown.indexOf("充值"));
    }

    @Test
    public void rechargeByWeChatCreditsNothingUntilPaid() throws Exception {
        String phone = registerAndKeepSession();
        WalletActivity wallet = open(WalletActivity.class);
        // A new user starts with nothing, so the label reads 0.00.
        waitUntil("the balance", () -> balanceOf(wallet).contains("0.00"));
        wallet.findViewById(R.id.btn_recharge).performClick();
        RechargeActivity recharge = next(wallet, RechargeActivity.class);

        EditText amount = recharge.findViewById(R.id.et_recharge_money);
        // A zero amount keeps the pay button off, while 50.5 turns it on.
        amount.setText("0");
        nextFrames();
        assertFalse(recharge.findViewById(R.id.btn_confirm_pay).isEnabled());
        amount.setText("50.5");
        nextFrames();
        assertTrue(recharge.findViewById(R.id.btn_confirm_pay).isEnabled());
        recharge.findViewById(R.id.btn_confirm_pay).performClick();
        // The flag shows that the pay button handed off to WeChat; no payment takes place in the
        // test.
        waitUntil("the WeChat sign", () -> PayWayFragment.Companion.isClickPayBtnForWxPay());

        // WeChat took no payment: back on the recharge screen it closes, and the wallet still shows nothing credited.
        controller(recharge).pause().stop().restart().resume();
        // When the recharge screen resumes with no payment result, it finishes.
        assertTrue(recharge.isFinishing());
        assertEquals("0.00", backend.balance(phone));
        // Once the payment is notified, the wallet shows it when the user comes back to it.
        backend.settle(backend.lastTradeNo(phone));
        // Restarting the wallet's lifecycle drives the return to it. The wallet then reloads its
        // balance, and 50.5 is shown as 50.50.
        controller(wallet).pause().stop().restart().resume();
        waitUntil("the recharged balance", () -> balanceOf(wallet).contains("50.50"));
    }
}
