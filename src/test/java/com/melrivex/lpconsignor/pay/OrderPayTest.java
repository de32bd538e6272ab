/*
 * Tests paying an order's freight from the details screen and choosing a new order's pay type.
 * openPayScreen goes from the details screen through its confirm dialog to the pay screen, which
 * next() builds from the started intent. The balance tests check the keypad path and its refusals
 * against backend.balance and the order's pay_status read through the API, where "1" is paid and
 * "2" unpaid. The WeChat test leaves the screen and comes back, simulating the return from WeChat,
 * before and after the backend settles the trade. The last test covers the pay type dialog on the
 * publish agreement screen.
 */
package com.melrivex.lpconsignor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.order.OrderAgreementForPublishActivity;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;
import com.melrivex.lpconsignor.function.order.OrderPayActivity;
import com.melrivex.lpconsignor.function.order.PayTypeDialog;
import com.melrivex.lpconsignor.function.pay.SetPayPswActivity;
import com.melrivex.lpconsignor.function.recharge.RechargeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Paying an order's freight: by balance with the pay password, by WeChat, and the refusals. */
public class OrderPayTest extends PayTestBase {

    /**
     * Opens the details screen for the order and waits until its view model holds the loaded
     * order, so the pay button's visibility can be read. It then confirms the dialog tagged
     * "payOrderForNowPayDialog" and returns the pay screen that this starts.
     */
    private OrderPayActivity openPayScreen(String orderId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra(Constant.keys.INSTANCE.getORDER_ID(), orderId);
        OrderDetailsActivity details = open(OrderDetailsActivity.class, intent);
        TextView payButton = details.findViewById(R.id.btn_pay_price);
        waitUntil("the order", () -> details.getViewModel().getOrderDetails().getValue() != null);
        assertEquals(View.VISIBLE, payButton.getVisibility());
        payButton.performClick();
        waitUntil("the confirm dialog", () -> details.getSupportFragmentManager().findFragmentByTag("payOrderForNowPayDialog") != null);
        DialogFragment confirm = (DialogFragment) details.getSupportFragmentManager().findFragmentByTag("payOrderForNowPayDialog");
        confirm.getDialog().findViewById(R.id.btn_right).performClick();
        return next(details, OrderPayActivity.class);
    }

    @Test
    public void payByBalanceWithThePayPassword() throws Exception {
        String phone = registerAndKeepSession();
        setPayPassword("135790");
        backend.credit(phone, "500");
        String orderId = loadedOrder("300");

        OrderPayActivity pay = openPayScreen(orderId);
        nextFrames();
        // Removes everything except digits and dots from the price text, so the assertion compares
        // only the amount: 300 reads as "300.00".
        assertEquals("300.00", ((TextView) pay.findViewById(R.id.tv_price)).getText().toString().replaceAll("[^0-9.]", ""));
        pay.findViewById(R.id.rb_wallet_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil("the pay password keypad", () -> keypad(pay) != null);
        enter(keypad(pay), "135790");
        waitUntil("the pay screen to close", pay::isFinishing);

        assertTrue(toasted("支付成功"));
        // The balance of 500 less the freight of 300 leaves "200.00".
        assertEquals("200.00", backend.balance(phone));
        assertEquals("1", ApiManager.INSTANCE.getProjectApi().getOrderDetailsInfo(orderId).execute().body().getData().getPay_status());
    }

    @Test
    public void balancePaymentNeedsAPayPasswordTheRightOneAndEnoughBalance() throws Exception {
        String phone = registerAndKeepSession();
        backend.credit(phone, "100");
        String orderId = loadedOrder("300");
        OrderPayActivity pay = openPayScreen(orderId);
        pay.findViewById(R.id.rb_wallet_pay).performClick();

        // No pay password yet: the user info is fetched and the set-password screen opens instead of the keypad.
        pay.findViewById(R.id.btn_pay).performClick();
        // With no pay password, the user info is fetched before the set-password screen is
        // started. The test therefore polls, and nextStarted takes each checked intent off the
        // list.
        waitUntil("the set pay password screen", () -> SetPayPswActivity.class.getName().equals(nextStarted(pay)));
        assertNull(keypad(pay));

        // A wrong pay password is refused: nothing is paid and the screen stays.
        setPayPassword("135790");
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil("the pay password keypad", () -> keypad(pay) != null);
        enter(keypad(pay), "111111");
        // A wrong password must change nothing: the screen stays open and the balance stays at
        // 100.
        assertTrue(toasted("支付密码错误"));
        assertFalse(pay.isFinishing());
        assertEquals("100.00", backend.balance(phone));

        // The right one with too little balance: refused with 10129, which opens the recharge screen.
        afterDoubleClickWindow();
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil("the pay password keypad", () -> keypad(pay) != null);
        enter(keypad(pay), "135790");
        // A balance of 100 against a freight of 300 is refused; the recharge screen is started
        // while the pay screen stays, and the order remains unpaid ("2").
        waitUntil("the recharge screen", () -> RechargeActivity.class.getName().equals(nextStarted(pay)));
        assertTrue(toasted("余额不足，请先充值"));
        assertFalse(pay.isFinishing());
        assertEquals("100.00", backend.balance(phone));
        assertEquals("2", ApiManager.INSTANCE.getProjectApi().getOrderDetailsInfo(orderId).execute().body().getData().getPay_status());
    }

    @Test
    public void weChatPaymentLeavesTheOrderUnpaidUntilThePaymentIsNotified() throws Exception {
        String phone = registerAndKeepSession();
        String orderId = loadedOrder("300");
        OrderPayActivity pay = openPayScreen(orderId);
        pay.findViewById(R.id.rb_wx_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // The flag becomes true once the WeChat sign has been obtained; backend.lastTradeNo gives
        // the trade that the test settles later.
        waitUntil("the WeChat sign", () -> OrderPayActivity.Companion.isToWxPay());
        String tradeNo = backend.lastTradeNo(phone);
        assertNotNull(tradeNo);

        // Back from WeChat, which took no payment: the order is checked and still unpaid, so the screen stays.
        ActivityController<OrderPayActivity> c = controller(pay);
        // Stopping and restarting the controller stands for leaving for WeChat and coming back.
        // Idling the looper for 1.6 s lets delayed work posted on return run, and the order check
        // must still find the order unpaid.
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitUntil("the order check", () -> pay.getOrderViewModel().getOrderDetails().getValue() != null);
        assertEquals("2", pay.getOrderViewModel().getOrderDetails().getValue().getPay_status());
        assertFalse(pay.isFinishing());

        // Once the payment is notified the next return finds it paid and closes the screen.
        backend.settle(tradeNo);
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        waitUntil("the pay screen to close", pay::isFinishing);
        assertFalse(OrderPayActivity.Companion.isToWxPay());
    }

    @Test
    public void payTypeDialogChoosesPayNowOrOnArrivalForTheNewOrder() {
        registerAndKeepSession();
        OrderAgreementForPublishActivity agreement = open(OrderAgreementForPublishActivity.class);
        agreement.findViewById(R.id.btn_select_pay_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The same fragment reference is checked again after the dialog is reopened, so the later
        // assertions depend on the screen showing that same instance.
        PayTypeDialog dialog = (PayTypeDialog) agreement.getSupportFragmentManager().findFragmentByTag("selectPayTypeDialog");
        // Nothing chosen before: pay now is preselected.
        assertTrue(((RadioButton) dialog.getDialog().findViewById(R.id.rb_now_pay)).isChecked());
        dialog.getDialog().findViewById(R.id.rb_arrive_pay).performClick();
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        nextFrames();
        assertEquals(Constant.payType.INSTANCE.getTYPE_ARRIVE_PAY(), agreement.getViewModel().getPayTypeId().get());
        assertTrue(shownText(agreement.getWindow().getDecorView()).contains(agreement.getViewModel().getPayTypeText().get()));

        // Opened again, the dialog keeps the choice; cancelling changes nothing.
        agreement.findViewById(R.id.btn_select_pay_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) dialog.getDialog().findViewById(R.id.rb_arrive_pay)).isChecked());
        dialog.getDialog().findViewById(R.id.rb_now_pay).performClick();
        // Cancelling discards the radio change made just before, so the chosen pay type stays
        // arrive-pay.
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();
        assertEquals(Constant.payType.INSTANCE.getTYPE_ARRIVE_PAY(), agreement.getViewModel().getPayTypeId().get());
    }
}
