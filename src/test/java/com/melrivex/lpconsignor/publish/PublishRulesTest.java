/*
 * Robolectric UI tests walk PublishOrderActivity's publish flow one step at a time. They check
 * when each step's next or submit button turns on, and what each step writes into the shared
 * PublishOrderRQModel draft held by the activity's view model. Every test registers a session,
 * opens the activity and fills the earlier steps with PublishFlowBase helpers (fillAddressStep,
 * fillGoodsStep, chooseCar), so only the step under test is checked field by field. Slow results
 * such as car models, the fee and the published order are awaited with waitUntil. The last test
 * also reads orders back through ApiManager's project API to count them and to fetch the receipt
 * deposit rate.
 */
package com.melrivex.lpconsignor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.dialog.area_list.AreaDialog;
import com.melrivex.lpconsignor.function.order.AuthDialogFragment;
import com.melrivex.lpconsignor.function.order.OrderAgreementForPublishActivity;
import com.melrivex.lpconsignor.function.order.PublishOrderActivity;
import com.melrivex.lpconsignor.function.order.PublishOrderForInfoFragment;
import com.melrivex.lpconsignor.function.order.event.NextStepEvent;
import com.melrivex.lpconsignor.function.order.mvvm.OrderViewModel;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel;
import com.melrivex.lpconsignor.function.search_address.SelectAddressMapActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The checks each publish step makes before it lets the shipper go on. */
public class PublishRulesTest extends PublishFlowBase {

    @Test
    public void addressStepNeedsBothPlacesAndTheLoadingTimeFirst() {
        registerAndKeepSession();
        PublishOrderActivity a = openPublish();
        View step1 = a.getStep1Fragment().getView();
        View next = step1.findViewById(R.id.btn_next_step);
        // An empty address step keeps next disabled. Picking the unloading time before any loading
        // time only raises a toast and opens no picker dialog.
        assertFalse(next.isEnabled());
        step1.findViewById(R.id.btn_select_unloading_time).performClick();
        assertTrue(toasted("请先选择选择装货时间"));
        assertNull(ShadowDialog.getLatestDialog());

        // Leaving the area dialog without a choice closes the map screen and leaves the address empty.
        step1.findViewById(R.id.btn_select_start_address).performClick();
        SelectAddressMapActivity map = next(a, SelectAddressMapActivity.class);
        // The area dialog is found among the map screen's fragments and cancelled rather than
        // answered, which is the path that must close the map screen.
        for (Fragment f : map.getSupportFragmentManager().getFragments()) {
            if (f instanceof AreaDialog) ((AreaDialog) f).getDialog().cancel();
        }
        // The checks run after idle() so that work queued by the cancel has happened before
        // isFinishing is read.
        idle();
        assertTrue(map.isFinishing());
        // With nothing picked, the province id is the empty string, not null.
        assertEquals("", a.getStep1Fragment().getViewModel().getStartAddressProvinceId().get());

        step1.findViewById(R.id.btn_select_start_address).performClick();
        // On the start side the draft keeps area codes and the fifth argument as the address. The
        // assertion below shows 广东省/广州市/天河区 stored as 440000/440100/440106.
        pickPlace(next(a, SelectAddressMapActivity.class), "广东省", "广州市", "天河区", "天河", "天河体育中心");
        // The loading time is confirmed before the unloading time, which the toast above shows is
        // required. Both pickers are accepted with their preset values.
        step1.findViewById(R.id.btn_select_loading_time).performClick();
        confirmLatestPicker();
        step1.findViewById(R.id.btn_select_unloading_time).performClick();
        confirmLatestPicker();
        // Both times and the start address are set, yet a missing end address alone still keeps
        // next off.
        assertFalse("no end address yet", next.isEnabled());
        step1.findViewById(R.id.btn_select_end_address).performClick();
        pickPlace(next(a, SelectAddressMapActivity.class), "广东省", "广州市", "越秀区", "广州站", "广州站");
        assertTrue(next.isEnabled());
        next.performClick();
        idle();

        PublishOrderRQModel draft = a.getViewModel().getPublishOrderRQModel();
        // Locations read longitude first, for example 113.324,23.1376. The start side carries
        // codes while the end side below carries the names 广东省/广州市/越秀区.
        assertEquals("113.324,23.1376 440000/440100/440106 天河体育中心", draft.getStart_location() + " " + draft.getStart_province_id()
                + "/" + draft.getStart_city_id() + "/" + draft.getStart_area_id() + " " + draft.getStart_address());
        assertEquals("113.2577,23.1489 广东省/广州市/越秀区 广州站", draft.getEnd_location() + " " + draft.getEnd_province() + "/"
                + draft.getEnd_city() + "/" + draft.getEnd_area() + " " + draft.getEnd_address());
        // Both times are numeric strings; a non-numeric value makes parseLong throw and fails the
        // test. The unloading time may equal the loading time but not precede it.
        assertTrue(Long.parseLong(draft.getLoading_time()) > 0);
        assertTrue(Long.parseLong(draft.getUnloading_time()) >= Long.parseLong(draft.getLoading_time()));
        assertTrue(shownStep(a) instanceof PublishOrderForInfoFragment);
    }

    @Test
    public void goodsStepNeedsEveryFieldAndAMobileNumber() {
        registerAndKeepSession();
        PublishOrderActivity a = openPublish();
        fillAddressStep(a, "440000", "440100", 8);
        PublishOrderForInfoFragment step2 = (PublishOrderForInfoFragment) shownStep(a);
        View next = step2.getView().findViewById(R.id.btn_next_step);
        assertFalse(next.isEnabled());
        // Every goods field is filled except that the mobile has ten digits, so only the number
        // rule keeps next off.
        fillGoodsStep(a, "1380013800");
        assertFalse("ten digits are no mobile number", next.isEnabled());
        // The sixth EditText is the mobile field; eleven digits turn next on.
        type(edits(step2.getView()).get(5), "13800138000");
        assertTrue(next.isEnabled());
        // Emptying the first field, the goods name, disables next again. It is restored before
        // moving on.
        type(edits(step2.getView()).get(0), "");
        assertFalse("no goods name", next.isEnabled());
        type(edits(step2.getView()).get(0), "家具");

        // The loading ways come from the backend; the second one is taken.
        step2.getView().findViewById(R.id.btn_select_loading_way).performClick();
        // Index 1 picks the second loading way, 自行装卸, which the draft below stores as
        // handling_mode 2.
        step2.getRoomNumPickerView().setSelectOptions(1);
        confirmPicker(step2.getRoomNumPickerView().getDialog());
        // The phone number and the chosen loading way show one after the other in the step's
        // visible text.
        assertTrue(shownText(step2.getView()).contains("13800138000\n自行装卸\n"));
        next.performClick();
        idle();
        PublishOrderRQModel draft = a.getViewModel().getPublishOrderRQModel();
        // 家具, 5000, 1.5, 3 and 李四 come from fillGoodsStep plus the name retyped above. The
        // trailing 0 means no attachments were added.
        assertEquals("家具 5000 1.5 3 李四 13800138000 2 0", draft.getGoods_desc() + " " + draft.getGoods_valuation() + " "
                + draft.getGoods_weight() + " " + draft.getGoods_volume() + " " + draft.getConsignee() + " "
                + draft.getConsignee_tel() + " " + draft.getHandling_mode() + " " + draft.getGoods_attachment_path_list().size());
    }

    @Test
    public void vehicleStepOffersTheStartCitysCarsWithOneUseType() {
        registerAndKeepSession();
        PublishOrderActivity a = openPublish();
        fillAddressStep(a, "440000", "440100", 8);
        // Posting STEP_2 on the EventBus brings up the vehicle step without going through the
        // goods form.
        EventBus.getDefault().post(new NextStepEvent(PublishOrderActivity.Companion.getSTEP_2()));
        idle();
        View step3 = shownStep(a).getView();
        // Car models arrive asynchronously, so the test polls until 小货车 appears.
        waitUntil("car models", () -> findText(step3, "小货车") != null);
        View left = step3.findViewById(R.id.btn_viewPager_left), right = step3.findViewById(R.id.btn_viewPager_right);
        // Start city 440100 gets no 平板车, while the 厢式货车 tab and a 2.7*1*5 spec are present.
        assertNull("Guangzhou has no flatbed rule", findText(step3, "平板车"));
        assertTrue(findText(step3, "厢式货车") != null && findText(step3, "长*宽*高：2.7*1*5米") != null);
        // On the first page only the right arrow shows.
        assertEquals(View.INVISIBLE, left.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());

        // One click reaches the last page, so the arrows swap visibility.
        right.performClick();
        idle();
        assertEquals(View.VISIBLE, left.getVisibility());
        assertEquals(View.INVISIBLE, right.getVisibility());
        View useTypes = step3.findViewById(R.id.rv_use_car_list);
        // Clicking a second use type unchecks the first: use types act as a single choice.
        clickText(useTypes, "需要搬运");
        clickText(useTypes, "需要尾板");
        assertFalse("one use type at a time", checked(useTypes, "需要搬运"));
        assertTrue(checked(useTypes, "需要尾板"));

        // Switching to the 厢式货车 tab sets the length text to 4.2*2*16 and leaves no page to the
        // right.
        clickText(step3.findViewById(R.id.tab_layout_freight_car), "厢式货车");
        assertEquals("4.2*2*16", a.getStep3Fragment().getViewModel().getCarLengthText().get());
        assertEquals(View.INVISIBLE, right.getVisibility());
        // chooseCar stores ids, not labels: 小货车 becomes car_model 1, spec 4.2*1.5*9 becomes 12 and
        // 需要尾板 becomes 122, while the length text stays as shown.
        chooseCar(a, "小货车", "4.2*1.5*9", "需要尾板");
        PublishOrderRQModel draft = a.getViewModel().getPublishOrderRQModel();
        assertEquals("1 12 122 4.2*1.5*9", draft.getCar_model() + " " + draft.getCar_spec() + " " + draft.getCar_use_type()
                + " " + draft.getCar_length_text());

        // Shenzhen has a flatbed rule of its own.
        PublishOrderActivity shenzhen = openPublish();
        // A second publish screen, started from city 440300, must list 平板车.
        fillAddressStep(shenzhen, "440000", "440300", 8);
        EventBus.getDefault().post(new NextStepEvent(PublishOrderActivity.Companion.getSTEP_2()));
        idle();
        waitUntil("the flatbed", () -> findText(shownStep(shenzhen).getView(), "平板车") != null);
    }

    @Test
    public void agreementNeedsAShipperAndArrivePayNeedsAuthAndDays() throws IOException {
        registerAndKeepSession();
        PublishOrderActivity a = openPublish();
        fillAddressStep(a, "440000", "440100", 8);
        fillGoodsStep(a, "13800138000");
        shownStep(a).getView().findViewById(R.id.btn_next_step).performClick();
        idle();
        // No use type is chosen here (null).
        chooseCar(a, "小货车", "2.7*1*5", null);
        View step4 = shownStep(a).getView();
        // The price-details button turning on signals that the fee has been computed.
        waitUntil("the fee", () -> step4.findViewById(R.id.btn_to_price_details).isEnabled());
        String fee = ((TextView) step4.findViewById(R.id.tv_reference_amount)).getText().toString();
        // The fee text is kept, because it is the base for the deposit check at the end.
        assertEquals("44.00", fee);
        step4.findViewById(R.id.btn_publish_order).performClick();
        OrderAgreementForPublishActivity agreement = next(a, OrderAgreementForPublishActivity.class);
        View submit = agreement.findViewById(R.id.btn_submit);
        // The agreement screen's submit needs the shipper name typed into its first EditText.
        assertFalse("no shipper yet", submit.isEnabled());
        type(edits(agreement.getWindow().getDecorView()).get(0), "张三");
        assertTrue(submit.isEnabled());

        agreement.findViewById(R.id.btn_select_pay_type).performClick();
        idle();
        View payDialog = agreement.getSelectPayTypeDialog().getDialog().getWindow().getDecorView();
        payDialog.findViewById(R.id.rb_arrive_pay).performClick();
        clickText(payDialog, "确定");
        // Choosing 到付 reveals the pay-day field. Submit then needs a positive day count: empty and
        // "0" keep it off, while "3" turns it on.
        assertEquals(View.VISIBLE, agreement.findViewById(R.id.layout_pay_day).getVisibility());
        assertFalse("no days yet", submit.isEnabled());
        type(edits(agreement.findViewById(R.id.layout_pay_day)).get(0), "0");
        assertFalse("zero days", submit.isEnabled());
        type(edits(agreement.findViewById(R.id.layout_pay_day)).get(0), "3");
        assertTrue(submit.isEnabled());
        submit.performClick();
        idle();
        // With 到付, an unauthenticated shipper gets the auth dialog, and no order is published.
        assertTrue("an unauthenticated shipper is sent to authenticate", agreement.getAuthDialogFragment().isAdded());
        assertEquals(0, waitingOrders());

        agreement.getAuthDialogFragment().dismiss();
        agreement.findViewById(R.id.btn_select_pay_type).performClick();
        idle();
        payDialog = agreement.getSelectPayTypeDialog().getDialog().getWindow().getDecorView();
        payDialog.findViewById(R.id.rb_now_pay).performClick();
        clickText(payDialog, "确定");
        // With 现付 the day field is hidden again. Submit publishes without the auth dialog even
        // though "3" is still typed, and exactly one order appears.
        assertEquals(View.GONE, agreement.findViewById(R.id.layout_pay_day).getVisibility());
        submit.performClick();
        waitUntil("the order published", agreement::isFinishing);
        assertEquals(1, waitingOrders());

        // The receipt deposit is the backend's rate (10%) of the freight, 8 km at 35 + 3 x 3.
        String orderId = ApiManager.INSTANCE.getProjectApi().getMyListForFH("1", "20", "1").execute().body().getData().getLists().get(0).getOrder_id();
        OrderViewModel vm = new OrderViewModel();
        vm.getReceiptDeposit(orderId);
        waitUntil("the deposit rate", () -> vm.getReceiptDepositRateModel().getValue() != null);
        String rate = vm.getReceiptDepositRateModel().getValue().getRate();
        // A fee of 44.00 at the rate 10% gives 4.40元. An empty fee hides the deposit layout.
        assertEquals(View.VISIBLE, vm.showReceiptDepositLayout(fee, rate));
        assertEquals("4.40元", vm.getOrderReceiptDeposit().get());
        assertEquals(View.GONE, vm.showReceiptDepositLayout("", rate));
    }

    private static int waitingOrders() throws IOException {
        // Returns how many orders the same list call gives back. The test expects 0 before
        // publishing and 1 after.
        return ApiManager.INSTANCE.getProjectApi().getMyListForFH("1", "20", "1").execute().body().getData().getLists().size();
    }

    private static boolean checked(View list, String text) {
        // Fails with a ClassCastException if the view holding the text is not a CompoundButton,
        // and with a NullPointerException if findText finds nothing.
        return ((CompoundButton) findText(list, text)).isChecked();
    }
}
