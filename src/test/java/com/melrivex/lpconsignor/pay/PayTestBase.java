package com.melrivex.lpconsignor.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.base.BaseActivity;
import com.melrivex.lpconsignor.base.BaseModel;
import com.sandu.mobliepay.alipay.AlipayUtil;
import com.valbeto.frame.base.utils.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the pay tests: screens opened as the app opens them, toasts, and orders ready to pay. */
public abstract class PayTestBase extends AppTestBase {
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void resetSharedState() throws Exception {
        // ToastUtil and the double-click guard are process-wide objects that outlive each test's main looper.
        Field toasting = ToastUtil.class.getDeclaredField("isToasting");
        toasting.setAccessible(true);
        toasting.setBoolean(null, false);
        Field queue = ToastUtil.class.getDeclaredField("contentLinkedList");
        queue.setAccessible(true);
        ((LinkedList<?>) queue.get(null)).clear();
        BaseActivity.Companion.getRequestTimeStampHashMap().clear();
        AlipayUtil.setPaidForTests(false);
    }

    @After
    public void closeScreens() {
        AlipayUtil.setPaidForTests(false);
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> c = opened.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    /** Builds and shows the activity through its lifecycle. */
    protected <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The lifecycle controller of an activity opened here, e.g. to leave it and come back. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> ActivityController<A> controller(A activity) {
        for (ActivityController<?> c : opened) if (c.get() == activity) return (ActivityController<A>) c;
        throw new IllegalArgumentException("not opened here: " + activity);
    }

    protected <A extends Activity> A open(Class<A> type) {
        return open(type, null);
    }

    /** Leaves the screen with the back key, as the user returns to the one below. */
    protected void back(Activity activity) {
        activity.onBackPressed();
        controller(activity).pause().stop().destroy();
    }

    /** Opens the activity that the given one started last, with the intent it was started with. */
    protected <A extends Activity> A follow(Activity from, Class<A> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return open(expected, next);
    }

    /** The class name of the activity that the given one started last (taking it off the list), or null. */
    protected static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Runs the next frames, where data binding writes what the view models now hold. */
    protected static void nextFrames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the 600 ms double-click guard of the view models pass, as a user's next try would. */
    protected static void afterDoubleClickWindow() throws InterruptedException {
        Thread.sleep(BaseActivity.Companion.getLimitRequestTime() + 50);
    }

    /** Whether the text is toasted within 10 s; queued toasts get their turn. */
    protected static boolean toasted(String text) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            if (ShadowToast.showedToast(text)) return true;
            if (System.currentTimeMillis() > end) return false;
            Thread.sleep(20);
        }
    }

    /** The EditTexts of a view tree in layout order. */
    protected static List<EditText> edits(View view) {
        List<EditText> out = new ArrayList<>();
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(edits(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** What the list of a list screen shows, laid out on a phone-sized screen. */
    protected static String listText(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        if (list == null) return "";
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return shownText(list);
    }

    /** Types into the first EditText of the view. */
    protected static void type(View parent, String text) {
        edits(parent).get(0).setText(text);
    }

    /**
     * An order of the logged-in shipper whose freight is confirmed at the given price and whose goods are loaded
     * (status 6), as the pay button of the order details expects.
     */
    protected static String loadedOrder(String fee) throws IOException {
        String id = publishOrder();
        backend.advanceOrder(id, 4);
        BaseModel<Object> r = ApiManager.INSTANCE.getProjectApi().setOrderRealPrice(id, "23.12", "113.32", fee).execute().body();
        if (r.getCode() != 0) throw new IllegalStateException(r.getMsg());
        backend.advanceOrder(id, 6);
        return id;
    }

    /** Sets the pay password through the app's API, for jobs that start with one. */
    protected static void setPayPassword(String psw) throws IOException {
        BaseModel<Object> r = ApiManager.INSTANCE.getProjectApi().setPayPassword(psw, psw).execute().body();
        if (r.getCode() != 0) throw new IllegalStateException(r.getMsg());
    }
}
