package com.melrivex.lpconsignor.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.sandu.mobliepay.alipay.AlipayUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;

/** Helpers for the pay tests: the billing stand-in unpaid, screens left with the back key, orders ready to pay. */
public abstract class PayTestBase extends AppTestBase {

    /**
     * The paid flag is static, so it is reset before and after each test; a test that sets it
     * cannot affect the next one.
     */
    @Before
    public void unpaidByDefault() {
        AlipayUtil.setPaidForTests(false);
    }

    @After
    public void unpaidAfter() {
        AlipayUtil.setPaidForTests(false);
    }

    /** Leaves the screen with the back key, as the user returns to the one below. */
    protected static void back(Activity activity) {
        // onBackPressed only asks the screen to finish. The lifecycle steps are driven explicitly
        // so the screen is really gone.
        activity.onBackPressed();
        controller(activity).pause().stop().destroy();
    }

    /** Runs the next frames, where data binding writes what the view models now hold. */
    protected static void nextFrames() {
        // Advances the main looper by 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** What the list of a list screen shows, laid out on a phone-sized screen. */
    protected static String listText(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Empty when the screen has no list.
        return list == null ? "" : rows(list);
    }

    /**
     * An order of the logged-in shipper whose freight is confirmed at the given price and whose goods are loaded
     * (status 6), as the pay button of the order details expects.
     */
    protected static String loadedOrder(String fee) {
        String id = publishOrder();
        // The freight price is set between the two advances. Only the fee varies; the other two
        // price arguments are the same for every order.
        backend.advanceOrder(id, 4);
        call(ApiManager.INSTANCE.getProjectApi().setOrderRealPrice(id, "23.12", "113.32", fee));
        backend.advanceOrder(id, 6);
        return id;
    }

    /** Sets the pay password through the app's API, for jobs that start with one. */
    protected static void setPayPassword(String psw) {
        // The same password is sent as the password and as its confirmation.
        call(ApiManager.INSTANCE.getProjectApi().setPayPassword(psw, psw));
    }
}
