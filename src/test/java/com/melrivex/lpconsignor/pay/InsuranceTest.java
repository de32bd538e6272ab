/*
 * Walks the cargo insurance flow through its screens against the test backend from PayTestBase.
 * Orders are first advanced to a status with backend.advanceOrder. openBuy loads the buy screen
 * and fillIn completes the form. explainAndPay confirms the form, dismisses the explanation dialog
 * and returns the pay screen, while readAgreements opens each clause screen in turn. The insurance
 * status is read back through a direct API call, not through the screens. One test pays by Alipay
 * and finds the record; the other leaves Alipay and WeChat unpaid and checks that the server
 * refuses an order no driver has taken.
 */
package com.melrivex.lpconsignor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.insurance.BuyInsuranceActivity;
import com.melrivex.lpconsignor.function.insurance.CallInsuranceActivity;
import com.melrivex.lpconsignor.function.insurance.InsuranceAgreementActivity;
import com.melrivex.lpconsignor.function.insurance.InsuranceRecordActivity;
import com.melrivex.lpconsignor.function.insurance.PayInsuranceActivity;
import com.sandu.mobliepay.alipay.AlipayUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Cargo insurance: choosing it, its explanation, paying it, the records, the agreements and the call button. */
public class InsuranceTest extends PayTestBase {

    /**
     * Waits until both the insurance options and the order details have loaded, so the form is not
     * used before either arrives.
     */
    private BuyInsuranceActivity openBuy(String orderId) {
        BuyInsuranceActivity buy = open(BuyInsuranceActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BuyInsuranceActivity.class).putExtra(Constant.keys.INSTANCE.getORDER_ID(), orderId));
        waitUntil("the insurance options", () -> buy.getViewModel().getInsuranceModel().getValue() != null
                && buy.getOrderViewModel().getOrderDetails().getValue() != null);
        return buy;
    }

    private static String price(BuyInsuranceActivity buy) {
        // Lets pending frames run so the price text reflects the latest input before it is read.
        nextFrames();
        return ((TextView) buy.findViewById(R.id.tv_ins_price)).getText().toString();
    }

    /** Fills the form: valuation 10000, unboxed goods across provinces, the clauses of the general cover agreed. */
    private static void fillIn(BuyInsuranceActivity buy) {
        ((EditText) buy.findViewById(R.id.et_goods_price)).setText("10000");
        // Each picker is set by index and returnData hands the selection to the screen the way a
        // confirm would.
        buy.findViewById(R.id.btn_select_ins_packing).performClick();
        buy.getInsPackingPickerView().setSelectOptions(2);
        buy.getInsPackingPickerView().returnData();
        buy.findViewById(R.id.btn_select_route).performClick();
        buy.getInsRoutePickerView().setSelectOptions(1);
        buy.getInsRoutePickerView().returnData();
        ((CheckBox) buy.findViewById(R.id.cb_agreement1)).setChecked(true);
        ((CheckBox) buy.findViewById(R.id.cb_agreement3)).setChecked(true);
        nextFrames();
    }

    /** Confirms the form, reads the explanation and goes on to the pay screen. */
    private PayInsuranceActivity explainAndPay(BuyInsuranceActivity buy) {
        // The dialog is found by its tag; the wait checks that it exists, has a dialog, and shows
        // the premium formula in its content.
        buy.findViewById(R.id.btn_confirm_buy).performClick();
        waitUntil("the explanation", () -> {
            DialogFragment d = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("insuranceExplanationDialog");
            return d != null && d.getDialog() != null && shownText(d.getDialog().findViewById(R.id.tv_content)).contains("保费 = 货物估价");
        });
        DialogFragment explanation = (DialogFragment) buy.getSupportFragmentManager().findFragmentByTag("insuranceExplanationDialog");
        // next then picks up the pay screen started from the buy screen.
        explanation.getDialog().findViewById(R.id.btn_know).performClick();
        return next(buy, PayInsuranceActivity.class);
    }

    /** The clauses behind the agreement links: their titles and texts. */
    private void readAgreements(BuyInsuranceActivity buy) {
        // Links and expected texts pair by index: the first string is the title shown on screen,
        // the second is part of the clause text given to the page fragment.
        int[] links = {R.id.btn_agreement1, R.id.btn_agreement3};
        String[][] shown = {{"保险条款", "公路货物运输保险条款：承保"}, {"投保人声明", "投保人声明：本人已阅读"}};
        for (int i = 0; i < links.length; i++) {
            buy.findViewById(links[i]).performClick();
            InsuranceAgreementActivity agreement = next(buy, InsuranceAgreementActivity.class);
            waitUntil("the clauses", () -> agreement.getSupportFragmentManager().findFragmentById(R.id.fl) != null);
            Fragment page = agreement.getSupportFragmentManager().findFragmentById(R.id.fl);
            // The clause text reaches the page as the fragment's key_content argument.
            assertTrue(page.getArguments().getString("key_content").contains(shown[i][1]));
            assertTrue(shownText(agreement.getWindow().getDecorView()).contains(shown[i][0]));
            // Closing the clause screen returns to the buy screen for the next link.
            back(agreement);
        }
    }

    private static String insuranceStatus(String orderId) throws Exception {
        // Asks the API synchronously with execute, outside the screens; a failed call or an empty
        // body makes the test throw.
        return ApiManager.INSTANCE.getProjectApi().getOrderDetailsInfo(orderId).execute().body().getData().getInsurance_status();
    }

    @Test
    public void buyInsurancePayByAlipayAndSeeItInTheRecords() throws Exception {
        String phone = registerAndKeepSession();
        String orderId = publishOrder();
        // Status 2 puts a driver on the order, which the server needs before it sells insurance,
        // as the refused case in the other test shows.
        backend.advanceOrder(orderId, 2);
        BuyInsuranceActivity buy = openBuy(orderId);
        readAgreements(buy);
        // Wooden boxes need a lining: 10000 x 0.3% x 100% x 95% (foam) = 28.50.
        ((EditText) buy.findViewById(R.id.et_goods_price)).setText("10000");
        assertEquals("28.50", price(buy));
        assertFalse("clauses not agreed yet", buy.findViewById(R.id.btn_confirm_buy).isEnabled());
        // Unboxed goods need none, across provinces: 10000 x 0.3% x 120% x 120% = 43.20.
        fillIn(buy);
        assertEquals("43.20", price(buy));
        // With unboxed packing, the row holding the lining picker is hidden.
        assertEquals(View.GONE, ((View) buy.findViewById(R.id.btn_select_ins_lining).getParent()).getVisibility());
        assertTrue(buy.findViewById(R.id.btn_confirm_buy).isEnabled());

        PayInsuranceActivity pay = explainAndPay(buy);
        assertTrue(shownText(pay.findViewById(R.id.tv_price)).contains("43.20"));
        pay.findViewById(R.id.rb_ali_pay).performClick();
        // Without this flag the same Alipay click ends in the failure toast, as the other test
        // shows.
        AlipayUtil.setPaidForTests(true);
        pay.findViewById(R.id.btn_pay).performClick();
        // Paid: after the success loading time the pay and buy screens close.
        waitUntil("the paid insurance", () -> {
            // Each poll advances the main looper by a fifth of the success loading time, so the
            // delay passes within a few polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constant.INSTANCE.getPAY_SUCCESS_LOADING_TIME() / 5));
            return pay.isFinishing();
        });
        // The buy screen closes together with the pay screen.
        assertTrue(buy.isFinishing());

        // Alipay notifies the server, after which the order is insured and listed in the records.
        backend.settle(backend.lastTradeNo(phone));
        // 1 is the insured status here; the unpaid case in the other test reads 2.
        assertEquals("1", insuranceStatus(orderId));
        InsuranceRecordActivity records = open(InsuranceRecordActivity.class);
        // The record row shows both the premium and the goods type.
        waitUntil("the record", () -> listText(records).contains("43.20"));
        assertTrue(listText(records).contains("家具"));
    }

    @Test
    public void unpaidAlipayOrWeChatLeavesTheOrderUninsuredAndAnOrderWithoutDriverIsRefused() throws Exception {
        String phone = registerAndKeepSession();
        String orderId = publishOrder();
        backend.advanceOrder(orderId, 3);
        // fill returns the buy screen so that opening, filling and confirming chain into one
        // expression.
        PayInsuranceActivity pay = explainAndPay(fill(openBuy(orderId)));

        pay.findViewById(R.id.rb_ali_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // The unpaid Alipay attempt shows the failure toast and keeps the screen open, but the
        // backend has already issued a trade number.
        assertTrue(toasted("操作失败"));
        assertFalse(pay.isFinishing());
        String aliTrade = backend.lastTradeNo(phone);

        afterDoubleClickWindow();
        pay.findViewById(R.id.rb_wx_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        // A new trade number shows that the WeChat signing request reached the backend.
        waitUntil("the WeChat sign", () -> !aliTrade.equals(backend.lastTradeNo(phone)));
        assertTrue(pay.getViewModel().isPayByWx().get());
        // Back from WeChat, which took nothing: the order is checked, still uninsured, and the screen stays.
        controller(pay).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        // The screen is only checked once the pay screen has loaded the order details again after
        // resuming.
        waitUntil("the order check", () -> pay.getOrderViewModel().getOrderDetails().getValue() != null);
        assertFalse(pay.isFinishing());
        // 2 means not insured, unlike the 1 read after a settled payment.
        assertEquals("2", insuranceStatus(orderId));
        InsuranceRecordActivity records = open(InsuranceRecordActivity.class);
        waitUntil("the empty records", () -> records.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);

        // No driver has taken this one yet: the server refuses the insurance.
        String waiting = publishOrder();
        // Read before trying, so an unchanged trade number proves no trade was created for the
        // refused order.
        String lastTrade = backend.lastTradeNo(phone);
        PayInsuranceActivity refused = explainAndPay(fill(openBuy(waiting)));
        refused.findViewById(R.id.rb_ali_pay).performClick();
        refused.findViewById(R.id.btn_pay).performClick();
        assertTrue(toasted("司机接单后、装货完成前才能购买保险"));
        assertEquals(lastTrade, backend.lastTradeNo(phone));

        // Calling the insurer is not open yet.
        CallInsuranceActivity call = open(CallInsuranceActivity.class);
        call.findViewById(R.id.btn_call_insurance).performClick();
        assertTrue(toasted("功能暂未开启"));
    }

    /**
     * Returns its argument so filling can be nested inside explainAndPay(openBuy(...)).
     */
    private static BuyInsuranceActivity fill(BuyInsuranceActivity buy) {
        fillIn(buy);
        return buy;
    }
}
