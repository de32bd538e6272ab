package com.melrivex.lpconsignor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.PriceDetailsActivity;
import com.melrivex.lpconsignor.function.order.PublishOrderActivity;
import com.melrivex.lpconsignor.function.order.event.NextStepEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/**
 * The price step: the fee rule of the start city and vehicle comes from the backend, the distance from the truck
 * route (straight line here), and FeeCalculateManage prices it by the rule's tiers.
 */
public class PublishFeeTest extends PublishFlowBase {

    /**
     * Each row prices one route; the details string is matched as a part of the price details
     * page.
     */
    @Test
    public void feeFollowsTheTierOfTheRouteDistanceUnderTheStartCitysRule() {
        registerAndKeepSession();
        // Guangdong's small-truck rule: 35 for the first 5 km, 3/km to 20 km, 2.8/km to 50 km, then 2.5/km.
        assertFee("440100", 3.00, "小货车", "2.7*1*5", "35.00", "起步价(5.00公里)\n35.00元\n超里程(0.00公里)\n0.00元");
        // 12.50 km is 7.50 km past the start: 7.50 x 3 = 22.50, so 35 + 22.50 = 57.50.
        assertFee("440100", 12.50, "小货车", "2.7*1*5", "57.50", "超里程(7.50公里)\n22.50元");
        // 30 km crosses a tier: 15 km x 3 = 45 up to 20 km, then 10 km x 2.8 = 28, so 35 + 73 =
        // 108.
        assertFee("440100", 30.00, "小货车", "2.7*1*5", "108.00", "超里程(25.00公里)\n73.00元");
        // 80 km uses every tier: 45, then 30 km x 2.8 = 84, then 30 km x 2.5 = 75, so 35 + 204 =
        // 239.
        assertFee("440100", 80.00, "小货车", "2.7*1*5", "239.00", "超里程(75.00公里)\n204.00元");
        // Shenzhen has its own small-truck rule (40, then 3.2/km), which wins over the province's.
        assertFee("440300", 12.50, "小货车", "2.7*1*5", "64.00", "起步价(5.00公里)\n40.00元\n超里程(7.50公里)\n24.00元");
        // The box truck's rule has no tiers: 120 for 10 km, then 5/km.
        assertFee("440100", 12.50, "厢式货车", "4.2*2*16", "132.50", "起步价(10.00公里)\n120.00元\n超里程(2.50公里)\n12.50元");
    }

    @Test
    public void aCarWithoutAFeeRuleGetsNoPrice() {
        registerAndKeepSession();
        PublishOrderActivity a = openPublish();
        // Beijing has no fee rules: the vehicle step offers no car, and the price step gets no rule.
        fillAddressStep(a, "110000", "110100", 12.5);
        // Step constants count from zero: STEP_2 opens the vehicle step and skips the goods
        // fields.
        EventBus.getDefault().post(new NextStepEvent(PublishOrderActivity.Companion.getSTEP_2()));
        idle();
        View step3 = shownStep(a).getView();
        // Waits for the car list itself, so a missing small truck is not just a list still
        // loading.
        waitUntil("the car list", () -> a.getStep3Fragment().getFeeRulesViewModel().getServiceListForFeeRuleModel().getValue() != null);
        assertEquals(null, findText(step3, "小货车"));
        step3.findViewById(R.id.btn_confirm).performClick();
        idle();
        assertTrue(toasted("该地区暂未开通此车型"));
        View step4 = shownStep(a).getView();
        assertEquals("", ((TextView) step4.findViewById(R.id.tv_reference_amount)).getText().toString());
        assertFalse(step4.findViewById(R.id.btn_to_price_details).isEnabled());
        // The disabled button is clicked anyway to show that no details screen opens without a
        // fee.
        step4.findViewById(R.id.btn_to_price_details).performClick();
        assertEquals(null, org.robolectric.Shadows.shadowOf(a).getNextStartedActivity());
    }

    private void assertFee(String cityId, double km, String car, String length, String fee, String details) {
        PublishOrderActivity a = openPublish();
        fillAddressStep(a, "440000", cityId, km);
        // Only the city changes between calls; the province is fixed to Guangdong's id.
        EventBus.getDefault().post(new NextStepEvent(PublishOrderActivity.Companion.getSTEP_2()));
        idle();
        chooseCar(a, car, length, null);
        View step4 = shownStep(a).getView();
        waitUntil("the fee", () -> step4.findViewById(R.id.btn_to_price_details).isEnabled());
        assertEquals(fee, ((TextView) step4.findViewById(R.id.tv_reference_amount)).getText().toString());
        // The km shown is cut to two places; fillAddressStep adds 5 m so it equals km exactly.
        assertEquals(String.format("%.2f", km), ((TextView) step4.findViewById(R.id.tv_km)).getText().toString());
        step4.findViewById(R.id.btn_to_price_details).performClick();
        String shown = shownText(next(a, PriceDetailsActivity.class).getWindow().getDecorView());
        // The details page shows the total, then the whole distance's fee line with the same
        // amount.
        assertTrue(shown, shown.contains(fee + "\n里程费(" + String.format("%.2f", km) + "公里)\n" + fee + "元"));
        assertTrue(shown, shown.contains(details));
    }
}
