package com.melrivex.lpconsignor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.MyApplication;
import com.melrivex.lpconsignor.R;
import com.valbeto.frame.base.frame.FrameApplication;
import com.melrivex.lpconsignor.base.BaseActivity;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel;
import com.melrivex.lpconsignor.manager.DoubleClickManager;
import com.tencent.smtt.sdk.WebView;
import com.valbeto.frame.base.utils.AppManager;
import com.valbeto.frame.base.utils.ToastUtil;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Helpers for the content tests: screens opened as the app opens them, toasts, web views. */
public abstract class ContentTestBase extends AppTestBase {

    @Before
    public void resetProcessWideState() throws Exception {
        // ToastUtil, the click guards and the activity stack are process-wide and outlive each test's looper.
        Field toasting = ToastUtil.class.getDeclaredField("isToasting");
        toasting.setAccessible(true);
        toasting.setBoolean(null, false);
        Field queue = ToastUtil.class.getDeclaredField("contentLinkedList");
        queue.setAccessible(true);
        ((LinkedList<?>) queue.get(null)).clear();
        BaseActivity.Companion.getRequestTimeStampHashMap().clear();
        DoubleClickManager.INSTANCE.setPreClickTimeStamp(0);
        AppManager.INSTANCE.finishOtherActivity(Void.class);
        FrameApplication.Companion.setActivityCount(0);
        MyApplication.Companion.getUserBeanLiveData().setValue(null);
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Closed so that their EventBus subscriptions do not outlive the test.
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
        opened.clear();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent);
        opened.add(c);
        return c.setup().get();
    }

    /** The launcher of a logged-in shipper, once its home tab has loaded. */
    static ActivityController<MainActivity> launch() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class);
        opened.add(c);
        c.setup();
        waitUntil("service categories", () -> !ServiceCategoryViewModel.Companion.isServiceCategoryAllMapEmpty());
        return c;
    }

    /** The launcher, logged in as a new shipper, once its home tab has loaded. */
    static MainActivity startLoggedIn() {
        registerAndKeepSession();
        return launch().get();
    }

    /** Switches the launcher to its "me" tab. */
    static Fragment meTab(MainActivity main) {
        main.findViewById(R.id.rb_me_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main.getMainMeFragment();
    }

    /** Builds the activity that the given one started last, from the intent it sent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_topbar_title)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the text was toasted; queued toasts of ToastUtil get their turn first. */
    static boolean toasted(String text) {
        for (int i = 0; i < 5 && !ShadowToast.showedToast(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        }
        return ShadowToast.showedToast(text);
    }

    /** The texts the rows of a list show, after the list has laid them out. */
    static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return shownText(list);
    }

    /** The platform web view inside the X5 web view, to read what it was given to load. */
    static ShadowWebView web(WebView x5) {
        return shadowOf((android.webkit.WebView) x5.getView());
    }
}
