/*
 * Drives the order details screen against the backend by order status and checks each action in
 * two places: the screen and the order status the server reports. Each test registers a shipper
 * through the API and publishes an order. It moves the order to the status under test through
 * backend calls, then opens the details screen and taps its buttons. Changes made on the backend
 * after the screen has loaded reach it only through refresh(), or when a server call is refused.
 * The two arrival-pay tests share unloadedArrivalPayOrder, which authenticates and audits the
 * shipper before publishing.
 */
package com.melrivex.lpconsignor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.order.CancelOrderDialog;
import com.melrivex.lpconsignor.function.order.ConfirmTakeGoodsForArrivcePayDialog;
import com.melrivex.lpconsignor.function.order.InputOrderRealPriceDialog;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;
import com.melrivex.lpconsignor.function.order.OrderPayActivity;
import com.melrivex.lpconsignor.function.order.ShareOrderDialog;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel;
import com.melrivex.lpconsignor.function.picture.AddGoodsPictureActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;

/** The order details screen by status, with its actions. */
public class OrderDetailsTest extends FollowBase {

    /**
     * Pulls the list down programmatically so the screen reloads the order; callers then wait for
     * the new status text, because the reload answers on the main looper.
     */
    private static void refresh(OrderDetailsActivity d) {
        ((SmartRefreshLayout) d.findViewById(R.id.refresh_layout)).autoRefresh();
    }

    /**
     * Checks the confirmation prompt before accepting it; the cancel request's answer arrives
     * later, so callers wait for the screen to close or for a toast.
     */
    private static void cancel(OrderDetailsActivity d) {
        d.findViewById(R.id.btn_cancel_order).performClick();
        CancelOrderDialog dialog = dialog(d, "cancelDialog");
        assertEquals("确定取消订单？", dialog.getBinding().tvContent.getText().toString());
        dialog.getBinding().btnRight.performClick();
    }

    @Test
    public void waitingOrderIsCancelledUnlessADriverTookItMeanwhile() {
        registerAndKeepSession();
        String id = publishOrder();
        OrderDetailsActivity d = details(id, "待接单");
        assertTrue(shown(d, R.id.text_tip));
        assertFalse(shown(d, R.id.btn_call_driver_for_layout_bottom));
        assertFalse(shown(d, R.id.btn_driver_location));
        assertEquals("（参考价格）", text(d, R.id.tv_freight_fee_tip));
        cancel(d);
        waitUntil("the details to close", d::isFinishing);
        assertTrue(toasted("订单已取消"));
        assertEquals(Constant.orderStatus.INSTANCE.getSTATUS_CANCEL_ORDER(), order(id).getStatus());

        // The order is advanced to status 2 after the screen has loaded, so the screen still
        // offers cancelling; the server's refusal must leave the screen open and the status at 2.
        String other = publishOrder();
        OrderDetailsActivity d2 = details(other, "待接单");
        backend.advanceOrder(other, 2);
        cancel(d2);
        assertTrue(toasted("司机已接单，订单不能取消"));
        assertFalse(d2.isFinishing());
        assertEquals(2, order(other).getStatus());
    }

    @Test
    public void takenOrderCallsTheDriverAndIsShared() {
        String phone = registerAndKeepSession();
        String id = publishOrder();
        // Status 3 is an order a driver has taken; the driver name and the dial number checked
        // below are the ones the backend attaches to that driver.
        moveTo(phone, id, 3);
        OrderDetailsActivity d = details(id, "出发装货地");
        assertEquals("王师傅", text(d, R.id.tv_name));
        assertFalse(shown(d, R.id.btn_cancel_order));
        assertTrue(shown(d, R.id.btn_driver_location));
        assertTrue(shown(d, R.id.btn_buy_insurance));

        d.findViewById(R.id.btn_call_driver_for_layout_bottom).performClick();
        // getNextStartedActivity removes the dial intent from the started list, so the next read
        // sees only the route intent.
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900009001", dial.getDataString());

        // The route button opens the truck navigation page from the loading place to the unloading place.
        d.findViewById(R.id.btn_route).performClick();
        Intent navi = shadowOf(d).getNextStartedActivity();
        assertEquals("com.amap.api.navi.AmapRouteActivity", navi.getComponent().getClassName());

        d.findViewById(R.id.btn_right).performClick();
        // The share title must end with the loading and unloading addresses that newOrder() sets.
        ShareOrderDialog share = dialog(d, "shareOrderDialog");
        assertEquals(id, share.getOrderId());
        assertTrue(share.getTitle(), share.getTitle().endsWith("从天河路100号到科技园"));
        share.getBinding().itemShareWx.performClick();
        // Waiting for the tag to disappear checks that tapping the WeChat item dismisses the share
        // dialog.
        waitUntil("the share dialog to close", () -> d.getSupportFragmentManager().findFragmentByTag("shareOrderDialog") == null);
    }

    @Test
    public void arrivedDriverGetsTheRealFreightThenThePayButtonShows() {
        String phone = registerAndKeepSession();
        String id = publishOrder();
        moveTo(phone, id, 4);
        OrderDetailsActivity d = details(id, "待确认运费");
        d.findViewById(R.id.btn_input_price).performClick();
        InputOrderRealPriceDialog dialog = dialog(d, "inputOrderPriceDialog");
        // With the price field still empty the confirm tap sends no request; waitUntil with a
        // condition that is always true only runs the looper once, and the status stays at 4.
        dialog.getBinding().btnRight.performClick(); // no price yet: nothing is sent
        waitUntil("idle", () -> true);
        assertEquals(4, order(id).getStatus());
        dialog.getBinding().etPrice.setText("500");
        // The deposit row becomes visible only after a price is typed, so the test polls for it
        // before reading its text.
        waitUntil("the receipt deposit", () -> dialog.getBinding().layoutReceiptDeposit.getVisibility() == android.view.View.VISIBLE);
        String deposit = shownText(dialog.getBinding().layoutReceiptDeposit);
        assertTrue(deposit, deposit.contains("50"));
        dialog.getBinding().btnRight.performClick();
        waitFor(d, R.id.tv_order_status, "已确认运费");
        // The server reports the freight with two decimals, so the typed 500 reads back as
        // "500.00".
        assertEquals("500.00", order(id).getPay_amount());
        assertTrue(text(d, R.id.tv_freight_fee), text(d, R.id.tv_freight_fee).contains("500"));
        assertEquals("（包含回单押金）", text(d, R.id.tv_freight_fee_tip));
        assertFalse(shown(d, R.id.btn_input_price));
        assertFalse(shown(d, R.id.btn_pay_price));

        // Because newOrder() is pay-now (pay type "1"), the pay button stays hidden after the
        // freight is confirmed. It appears once the order reaches status 6 and the screen
        // refreshes.
        backend.advanceOrder(id, 6); // loading pictures: a pay-now order now wants its freight
        refresh(d);
        waitFor(d, R.id.tv_order_status, "已上传装货前附件");
        assertTrue(shown(d, R.id.btn_pay_price));
        assertFalse(shown(d, R.id.btn_confirm_get_goods));
    }

    @Test
    public void unloadedOrderConfirmsTheGoodsThenTheReceipt() {
        String phone = registerAndKeepSession();
        String id = publishOrder();
        moveTo(phone, id, 10);
        OrderDetailsActivity d = details(id, "已卸货");
        assertTrue(shown(d, R.id.btn_see_receipt));
        // For a pay-now order the confirm-goods tap needs no dialog, and the status moves from 10
        // to 11.
        d.findViewById(R.id.btn_confirm_get_goods).performClick();
        waitFor(d, R.id.tv_order_status, "已确认收货");
        assertEquals(11, order(id).getStatus());
        assertFalse(shown(d, R.id.btn_confirm_get_goods));

        d.findViewById(R.id.btn_receipt).performClick();
        // next() builds the receipt screen from the intent; the details screen is not finishing,
        // so it stays open underneath and shows the result of the confirmation.
        AddGoodsPictureActivity receipt = next(d, AddGoodsPictureActivity.class);
        TextView confirm = receipt.findViewById(R.id.btn_add);
        // The button's text becomes "确认回单" only after the screen has loaded, so the test polls for
        // it before tapping.
        waitUntil("the receipt button", () -> confirm.getText().toString().equals("确认回单"));
        confirm.performClick();
        waitFor(d, R.id.tv_order_status, "已完成");
        assertEquals(13, order(id).getStatus());
        assertFalse(shown(d, R.id.layout_user_info));
        assertTrue(shown(d, R.id.btn_complain));
        assertTrue(shown(d, R.id.btn_order_again));
    }

    /** An order paid on arrival, freight 500, unloaded and still unpaid. */
    private static String unloadedArrivalPayOrder(String phone) {
        // The shipper is authenticated and audited before the arrival-pay order (pay type "2",
        // with days set) is published.
        submitAuth();
        backend.audit(phone, true);
        PublishOrderRQModel o = newOrder();
        o.setPay_type("2");
        o.setDays("3");
        String id = publish(o);
        backend.advanceOrder(id, 4);
        // The freight of 500 is set through the API at status 4, the status at which the
        // freight-input test sets its price. The order then jumps to 10 without being paid.
        call(ApiManager.INSTANCE.getProjectApi().setOrderRealPrice(id, "0", "0", "500"));
        backend.advanceOrder(id, 10); // on arrival pay the driver goes on unpaid
        return id;
    }

    @Test
    public void arrivalPayOrderIsPaidBeforeItsGoodsAreConfirmed() {
        String phone = registerAndKeepSession();
        String id = unloadedArrivalPayOrder(phone);

        OrderDetailsActivity d = details(id, "已卸货");
        d.findViewById(R.id.btn_confirm_get_goods).performClick();
        // For an unpaid arrival-pay order the same button opens a pay dialog instead of
        // confirming. Its right button starts the pay screen with the order id and "500.00", and
        // the status stays at 10.
        ConfirmTakeGoodsForArrivcePayDialog pay = dialog(d, "ConfirmTakeGoodsForArrivcePayDialog");
        assertEquals("支付金额，完成确认收货", pay.getBinding().tvTitle.getText().toString());
        pay.getBinding().btnRight.performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra(Constant.keys.INSTANCE.getORDER_ID()));
        assertEquals("500.00", next.getStringExtra(OrderPayActivity.Companion.getKEY_PAY_PRICE()));
        assertEquals(10, order(id).getStatus());

        // once paid, the same button confirms at once
        backend.credit(phone, "1000");
        // The pay password is set and the order is paid through the API with the credited balance.
        // After a refresh the screen sees the order as paid, and the button confirms directly,
        // which moves the order to 11.
        call(ApiManager.INSTANCE.getProjectApi().setPayPassword(PAY_PW, PAY_PW));
        call(ApiManager.INSTANCE.getProjectApi().payOrder(id, PAY_PW));
        refresh(d);
        waitUntil("the paid order", () -> d.getPayStatus().equals(Constant.payStatus.INSTANCE.getTYPE_PAYED()));
        d.findViewById(R.id.btn_confirm_get_goods).performClick();
        waitFor(d, R.id.tv_order_status, "已确认收货");
        assertEquals(11, order(id).getStatus());
    }

    @Test
    public void arrivalPayOrderPaidOnThePayScreenHasItsGoodsConfirmed() {
        String phone = registerAndKeepSession();
        String id = unloadedArrivalPayOrder(phone);
        backend.credit(phone, "1000");
        call(ApiManager.INSTANCE.getProjectApi().setPayPassword(PAY_PW, PAY_PW));

        OrderDetailsActivity d = details(id, "已卸货");
        d.findViewById(R.id.btn_confirm_get_goods).performClick();
        ConfirmTakeGoodsForArrivcePayDialog confirm = dialog(d, "ConfirmTakeGoodsForArrivcePayDialog");
        confirm.getBinding().btnRight.performClick();
        OrderPayActivity pay = next(d, OrderPayActivity.class);
        // Pausing and stopping the details screen mimics its being covered by the pay screen.
        // Paying there must lead to the goods being confirmed without the details screen in front.
        controller(d).pause().stop(); // under the pay screen
        pay.findViewById(R.id.rb_wallet_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        waitUntil("the pay password keypad", () -> keypad(pay) != null);
        enter(keypad(pay), PAY_PW);
        waitUntil("the pay screen to close", pay::isFinishing);
        // Lets that confirmation call finish before the details screen restarts, starts and
        // resumes. On coming back, the screen must show the confirmed status and the pay dialog
        // must be gone.
        waitForAnswers(); // receipt confirmed while the details are still covered
        idle();
        controller(d).restart().start().resume();

        waitFor(d, R.id.tv_order_status, "已确认收货");
        assertEquals(11, order(id).getStatus());
        waitUntil("the confirm dialog to close", () -> d.getSupportFragmentManager().findFragmentByTag("ConfirmTakeGoodsForArrivcePayDialog") == null);
    }
}
