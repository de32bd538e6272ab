/*
 * Drives the order screens end to end against the backend that FollowBase sets up. Each test
 * registers an account and publishes orders, then moves them through statuses with moveTo. It
 * opens screens directly with the order id extra and waits on view-model LiveData before asserting
 * on views. Map state is read by reflection from the AMap's internal markers and polylines lists,
 * so those checks depend on the field names. The tests cover the driver marker before and after an
 * order is under way, the three truck routes and their polylines, and the agreement across
 * statuses together with a hand-built price breakdown.
 */
package com.melrivex.lpconsignor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.order.DriverLocationActivity;
import com.melrivex.lpconsignor.function.order.OrderAgreementActivity;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;
import com.melrivex.lpconsignor.function.order.OrderRouteActivity;
import com.melrivex.lpconsignor.function.order.PriceDetailsActivity;
import com.melrivex.lpconsignor.manager.FeeCalculateManage;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** Driver location and order route on the map, the order agreement and the price details. */
public class OrderMapsTest extends FollowBase {

    /**
     * Builds an explicit intent for the given screen with the order id under the app's order-id
     * key, so a screen can be opened without going through the details page.
     */
    private static Intent forOrder(Class<?> cls, String id) {
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(Constant.keys.INSTANCE.getORDER_ID(), id);
    }

    /**
     * Reads a private field of the map by name through Robolectric's ReflectionHelpers and returns
     * it as an untyped list; a wrong field name fails only at run time.
     */
    private static List<?> onMap(AMap map, String what) {
        return ReflectionHelpers.getField(map, what);
    }

    /**
     * Compares each axis with a tolerance of 1e-6 degrees, roughly a tenth of a metre, so
     * floating-point rounding in LatLng does not fail the test.
     */
    private static void assertAt(double lat, double lng, LatLng p) {
        assertEquals(lat, p.latitude, 1e-6);
        assertEquals(lng, p.longitude, 1e-6);
    }

    @Test
    public void driverLocationMarksTheCarrierAndFollowsARefresh() throws InterruptedException {
        // The phone number names the account whose orders moveTo advances later in the test.
        String phone = registerAndKeepSession();
        String waiting = publishOrder();
        // A freshly published order has no carrier: once its details load, the right-hand button
        // is blank and no driver marker has been made.
        DriverLocationActivity none = open(DriverLocationActivity.class, forOrder(DriverLocationActivity.class, waiting));
        waitUntil("the waiting order", () -> none.getViewModel().getOrderDetails().getValue() != null);
        assertEquals("", ((TextView) none.findViewById(R.id.btn_right)).getText().toString());
        assertNull(none.getMapFragment().getNewDriverMarkerList());

        String id = publishOrder();
        moveTo(phone, id, 3); // on the way to the loading place
        // At status 3 the order has a driver position, so a marker is placed and the right-hand
        // button gets its refresh label.
        DriverLocationActivity a = open(DriverLocationActivity.class, forOrder(DriverLocationActivity.class, id));
        waitUntil("the driver marker", () -> a.getMapFragment().getNewDriverMarkerList() != null);
        assertEquals("刷新", ((TextView) a.findViewById(R.id.btn_right)).getText().toString());
        Marker driver = a.getMapFragment().getNewDriverMarkerList();
        // The expected point is the same as the start marker in the route test, which fits a
        // driver still heading to the loading place.
        assertAt(23.135, 113.328, driver.getPosition());
        // The marker carries its data model bean as its object, so the driver's mobile is read
        // back from the marker itself.
        assertEquals("13900009001", ((com.melrivex.lpconsignor.function.order.mvvm.DriverLocationDataModelBean) driver.getObject()).getMobile());

        moveTo(phone, id, 7); // under way: halfway
        afterDoubleClickWindow();
        a.findViewById(R.id.btn_right).performClick();
        // A refresh replaces the marker object instead of moving it, so waiting for a different
        // reference detects that the reload finished.
        waitUntil("the moved marker", () -> a.getMapFragment().getNewDriverMarkerList() != driver);
        // Halfway is the midpoint of start and end: (23.135 + 22.540) / 2 = 22.8375 and (113.328 +
        // 113.950) / 2 = 113.639.
        assertAt(22.8375, 113.639, a.getMapFragment().getNewDriverMarkerList().getPosition());
        // Only markers with an attached object are counted, so exactly one driver marker remains
        // and the replaced one is gone from the map.
        assertEquals(1, onMap(a.getMapFragment().getMap(), "markers").stream().filter(m -> ((Marker) m).getObject() != null).count());
    }

    @Test
    public void routeOffersThreeTruckRoutesAndDrawsTheChosenOne() {
        registerAndKeepSession();
        String id = publishOrder();
        // details opens the order's details screen and checks that it shows the given status text.
        OrderDetailsActivity d = details(id, "待接单");
        d.findViewById(R.id.btn_order_route).performClick();
        OrderRouteActivity a = next(d, OrderRouteActivity.class);
        // The three truck route searches each fill their own distance field, so the test waits
        // until none of the three is empty.
        waitUntil("the routes", () -> !a.getViewModel().getRouteDistanceForTRUCK_NO_HIGHWAY().get().isEmpty()
                && !a.getViewModel().getRouteDistanceForTRUCK_SAVE_MONEY().get().isEmpty()
                && !a.getViewModel().getRouteDistanceForTRUCK_CHOICE_HIGHWAY().get().isEmpty());
        assertEquals("广东省广州市天河区天河路100号", a.getViewModel().getStartAddress().get());
        assertAt(23.135, 113.328, a.getMapFragment().getStartAddressMarker().getPosition());
        assertAt(22.540, 113.950, a.getMapFragment().getEndAddressMarker().getPosition());
        // the stand-in drives straight: about 91.8 km between the two places
        String km = a.getViewModel().getRouteDistanceForTRUCK_SAVE_MONEY().get();
        // The distance has exactly two decimals followed by the kilometre unit; the parse below
        // then allows 1 km either side of 91.8.
        assertTrue(km, km.matches("\\d+\\.\\d{2}公里"));
        assertEquals(91.8, Double.parseDouble(km.replace("公里", "")), 1.0);
        // The fee option starts selected, yet the empty polylines list shows that nothing is drawn
        // until a route option is clicked.
        assertTrue(shown(a, R.id.layout_route_fee) && a.findViewById(R.id.layout_route_fee).isSelected());
        assertTrue(onMap(a.getMapFragment().getMap(), "polylines").isEmpty());

        a.findViewById(R.id.layout_route_no_high_way).performClick();
        assertTrue(a.findViewById(R.id.layout_route_no_high_way).isSelected());
        assertFalse(a.findViewById(R.id.layout_route_fee).isSelected());
        // The line count for one drawn route is kept so it can be compared with the count after
        // switching back.
        int lines = onMap(a.getMapFragment().getMap(), "polylines").size();
        assertTrue(lines > 0);
        a.findViewById(R.id.layout_route_fee).performClick(); // the old route leaves the map
        // An equal count shows the previous route's lines were removed before the new ones were
        // added, instead of piling up on the map.
        assertEquals(lines, onMap(a.getMapFragment().getMap(), "polylines").size());
    }

    @Test
    public void agreementShowsTheTermsAsTheOrderGoesOnAndPriceDetailsTheMileage() {
        String phone = registerAndKeepSession();
        String id = publishOrder();
        OrderDetailsActivity d = details(id, "待接单");
        d.findViewById(R.id.btn_order_agreement).performClick();
        OrderAgreementActivity a = next(d, OrderAgreementActivity.class);
        // The shipper name appearing means the agreement data has loaded, so the other fields can
        // be read.
        waitFor(a, R.id.tv_shipper_name, "张三");
        assertEquals("现付", ((TextView) a.findViewById(R.id.tv_pay_type)).getText().toString());
        // Before a carrier takes the order, the total is marked as a reference price and both the
        // carrier and the final-payment-day sections stay hidden.
        assertEquals("（参考价格）", ((TextView) a.findViewById(R.id.tv_total_fee_tip)).getText().toString());
        assertFalse(shown(a, R.id.layout_carrier));
        assertFalse(shown(a, R.id.layout_order_last_pay_fee_day));
        // Cancel only closes the agreement screen.
        a.findViewById(R.id.btn_cancel).performClick();
        assertTrue(a.isFinishing());

        // Status 5 gives the order a carrier, so a fresh agreement screen shows the carrier
        // section and the fee tip changes to the receipt-deposit wording.
        moveTo(phone, id, 5);
        OrderAgreementActivity b = open(OrderAgreementActivity.class, forOrder(OrderAgreementActivity.class, id));
        waitFor(b, R.id.tv_total_fee_tip, "（包含回单押金）");
        String fee = ((TextView) b.findViewById(R.id.tv_total_fee)).getText().toString();
        // Only checks that 500 appears, which leaves the exact fee format free.
        assertTrue(fee, fee.contains("500"));
        assertTrue(shown(b, R.id.layout_carrier));
        assertEquals("王建国", ((TextView) b.findViewById(R.id.tv_carrier_name)).getText().toString());
        assertEquals("粤A12345", ((TextView) b.findViewById(R.id.tv_carrier_lisence_plate)).getText().toString());

        // the price details of a freight estimate
        FeeCalculateManage.FreightCalculatePriceDetails p = new FeeCalculateManage.FreightCalculatePriceDetails(
                "440100", "广州市", "260.00", "120.00", "10.00", "80.00", "110.00", "180.00");
        // The estimate is built by hand and passed in the intent under the screen's own extra key.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PriceDetailsActivity.class)
                .putExtra(PriceDetailsActivity.FREIGHT_CALCULATE_DETAILS, p);
        PriceDetailsActivity price = open(PriceDetailsActivity.class, i);
        // shownText gathers the visible text of the whole window; each label and its amount end up
        // on separate lines, hence the newline in the expected strings.
        String shown = shownText(price.getWindow().getDecorView());
        assertTrue(shown, shown.contains("里程费(120.00公里)"));
        assertTrue(shown, shown.contains("起步价(10.00公里)\n80.00元"));
        assertTrue(shown, shown.contains("超里程(110.00公里)\n180.00元"));
        // The parts add up: 80.00 for the first 10.00 km plus 180.00 for the 110.00 km beyond
        // gives the 260.00 reference amount over 120.00 km.
        assertEquals("260.00", price.getViewModel().getReference_amount().get());
    }
}
