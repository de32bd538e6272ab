package com.melrivex.lpconsignor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.ObservableField;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.dialog.area_list.AreaListFragment;
import com.melrivex.lpconsignor.function.order.PublishOrderActivity;
import com.melrivex.lpconsignor.function.order.PublishOrderForInfoFragment;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderViewModel;
import com.melrivex.lpconsignor.function.search_address.SelectAddressMapActivity;

import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Screen helpers for the publish tests: the publish screen, clicks by text, pickers and the steps filled in. */
public abstract class PublishFlowBase extends AppTestBase {

    /** A fresh publish screen as the home tab's button opens it. */
    protected PublishOrderActivity openPublish() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishOrderActivity.class);
        // An empty order id opens the screen for a new order; republishing passes an existing
        // order's id instead.
        intent.putExtra(Constant.keys.INSTANCE.getORDER_ID(), "");
        return open(PublishOrderActivity.class, intent);
    }

    /** Clicks the view showing exactly this text, or its nearest clickable parent (list rows). */
    protected static void clickText(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text + " in\n" + shownText(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /**
     * Depth-first search for a view whose whole text equals the text; returns the first match, or
     * null.
     */
    protected static View findText(View view, String text) {
        // A hidden or gone view hides its whole subtree, so only text the user could see matches.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Confirms the picker dialog shown last (the pickers' confirm button carries the tag "submit"). */
    protected static void confirmLatestPicker() {
        confirmPicker(ShadowDialog.getLatestDialog());
    }

    protected static void confirmPicker(Dialog d) {
        assertNotNull("no picker shown", d);
        d.getWindow().getDecorView().findViewWithTag("submit").performClick();
        idle();
    }

    /** Picks province, city and district in the area dialog, then searches and taps a place. */
    protected static void pickPlace(SelectAddressMapActivity map, String province, String city, String district, String keyword, String place) {
        AreaListFragment areas = (AreaListFragment) map.getSupportFragmentManager().findFragmentById(R.id.fl_area);
        for (String level : new String[]{province, city, district}) {
            // Each level's list appears only after the level above is chosen, hence the wait
            // before every click.
            waitUntil(level, () -> findText(areas.getView(), level) != null);
            clickText(areas.getView(), level);
        }
        ((EditText) map.findViewById(R.id.et_search_location)).setText(keyword);
        idle();
        clickText(map.findViewById(R.id.fl_search_address), place);
        // Taking a place closes the map screen; waiting for that lets the caller read the chosen
        // address.
        waitUntil("the place taken", map::isFinishing);
    }

    /**
     * Fills the address step as its pickers do (start and end in the given province and city, km apart along a
     * meridian, loading times set) and goes on with its next-step button.
     */
    protected static void fillAddressStep(PublishOrderActivity a, String provinceId, String cityId, double km) {
        PublishOrderViewModel vm = a.getStep1Fragment().getViewModel();
        // 111.19492664 km to a degree of latitude on the stand-in's sphere; 5 m more so the km shown truncates to km.
        String[] start = {"23.0", "113.0"}, end = {"" + (23.0 + (km + 0.005) / 111.19492664), "113.0"};
        // Both points share longitude 113.0, so the straight-line distance is the latitude
        // difference alone.
        vm.getStartAddressLat().set(start[0]);
        vm.getStartAddressLng().set(start[1]);
        vm.getEndAddressLat().set(end[0]);
        vm.getEndAddressLng().set(end[1]);
        // Start and end get the same province and city ids.
        for (ObservableField<String> f : Arrays.asList(vm.getStartAddressProvinceId(), vm.getEndAddressProvinceId())) f.set(provinceId);
        for (ObservableField<String> f : Arrays.asList(vm.getStartAddressCityId(), vm.getEndAddressCityId())) f.set(cityId);
        for (ObservableField<String> f : Arrays.asList(vm.getStartAddressProvinceText(), vm.getStartAddressCityText(),
                vm.getStartAddressAreaText(), vm.getEndAddressProvinceText(), vm.getEndAddressCityText(), vm.getEndAddressAreaText())) {
            f.set("区");
        }
        vm.getStartAddressText().set("起点");
        vm.getEndAddressText().set("终点");
        // Times are in epoch seconds; unloading one hour after loading keeps it after the loading
        // time.
        vm.getLoadingTimeStamp().set("" + System.currentTimeMillis() / 1000);
        vm.getUnLoadingTimeStamp().set("" + (System.currentTimeMillis() / 1000 + 3600));
        // Lets the bindings enable the next-step button before it is checked.
        idle();
        View next = a.getStep1Fragment().getView().findViewById(R.id.btn_next_step);
        assertTrue(next.isEnabled());
        next.performClick();
        idle();
    }

    /** Types the goods fields and the receiver (with this phone) and takes the first loading way offered. */
    protected static void fillGoodsStep(PublishOrderActivity a, String phone) {
        View step2 = shownStep(a).getView();
        List<EditText> fields = edits(step2);
        // In the order of the step's edit fields: goods name, value, weight, volume, receiver
        // name, phone; the phone is field 5.
        String[] values = {"家具", "5000", "1.5", "3", "李四", phone};
        for (int i = 0; i < values.length; i++) type(fields.get(i), values[i]);
        step2.findViewById(R.id.btn_select_loading_way).performClick();
        PublishOrderForInfoFragment info = (PublishOrderForInfoFragment) shownStep(a);
        // The picker is built once the loading ways come back from the backend, so its dialog is
        // awaited.
        waitUntil("the loading way picker", () -> info.getRoomNumPickerView() != null && info.getRoomNumPickerView().isShowing());
        // Confirmed without scrolling, so the first loading way offered is taken.
        confirmPicker(info.getRoomNumPickerView().getDialog());
    }

    /** On the vehicle step, taps the car model's tab, pages to the length, taps the use type (if any) and confirms. */
    protected static void chooseCar(PublishOrderActivity a, String car, String length, String useType) {
        View step3 = shownStep(a).getView();
        waitUntil("car models", () -> findText(step3, car) != null);
        // Searched within the tab bar only, so the same text elsewhere on the step is not tapped.
        clickText(step3.findViewById(R.id.tab_layout_freight_car), car);
        PublishOrderViewModel vm = a.getStep3Fragment().getViewModel();
        // Pages right at most five times; the assert below fails if the length never shows.
        for (int i = 0; i < 5 && !length.equals(vm.getCarLengthText().get()); i++) {
            step3.findViewById(R.id.btn_viewPager_right).performClick();
            idle();
        }
        assertEquals(length, vm.getCarLengthText().get());
        // With no use type, none is tapped and the step is confirmed without one.
        if (useType != null) clickText(step3.findViewById(R.id.rv_use_car_list), useType);
        step3.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    protected static Fragment shownStep(PublishOrderActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.fl);
    }
}
