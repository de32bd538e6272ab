package com.melrivex.lpconsignor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;

import com.luck.picture.lib.PictureSelectorActivity;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.base.BaseActivity;
import com.melrivex.lpconsignor.base.BaseModel;
import com.melrivex.lpconsignor.function.login.mvvm.LoginModel;
import com.melrivex.lpconsignor.function.main.MainFHListFragment;
import com.melrivex.lpconsignor.function.main.mvvm.ServiceCategoryViewModel;
import com.melrivex.lpconsignor.function.order.OrderPayActivity;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel;
import com.melrivex.lpconsignor.function.pay.PayPswInputDialog;
import com.melrivex.lpconsignor.function.pay.PayWayFragment;
import com.melrivex.lpconsignor.manager.DoubleClickManager;
import com.melrivex.lpconsignor.manager.HttpHeaderManager;
import com.melrivex.lpconsignor.manager.LoginStatusManager;
import com.valbeto.frame.base.frame.FrameApplication;
import com.valbeto.frame.base.utils.AppManager;
import com.valbeto.frame.base.utils.ToastUtil;
import com.valbeto.frame.base.utils.permissions.PermsUtils;

/**
 * Starts the backend stand-in once and points the app at it before MyApplication reads Constant.BASE_URL; gives
 * every test the app as a new process has it, and the helpers the job tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("lpconsignor.base_url", backend.baseUrl());
        }
    }

    private static final List<ActivityController<?>> screens = new ArrayList<>();

    /**
     * The app keeps screens, flags, the toast queue, EventBus subscribers, click guards, the last location, a pending
     * permission request and the WeChat-pay flags in statics that outlive each test's application; they start empty
     * for every test, as in a new process.
     */
    @Before
    public void resetProcessState() throws ReflectiveOperationException {
        Field eventBus = EventBus.class.getDeclaredField("defaultInstance");
        eventBus.setAccessible(true);
        eventBus.set(null, null);
        AppManager.INSTANCE.finishOtherActivity(Void.class);
        LoginStatusManager.INSTANCE.setCurActivityIsLoginActivity(false);
        clearToasts();
        BaseActivity.Companion.getRequestTimeStampHashMap().clear();
        DoubleClickManager.INSTANCE.setPreClickTimeStamp(0);
        FrameApplication.Companion.setActivityCount(0);
        MyApplication.Companion.getUserBeanLiveData().setValue(null);
        MyApplication.Companion.getCurLatLng().setValue(null);
        MyApplication.Companion.getCurAddress().setValue(null);
        ServiceCategoryViewModel.Companion.setServiceNameByIdMap(new HashMap<>());
        PermsUtils.INSTANCE.setWeakReferenceActivity(null);
        PermsUtils.INSTANCE.setCurRequestRequestPermsTask(null);
        OrderPayActivity.Companion.setToWxPay(false);
        PayWayFragment.Companion.setClickPayBtnForWxPay(false);
    }

    /**
     * ToastUtil shows one toast per 2.6 s slot and frees the slot from a delayed message, which Robolectric drops
     * when a test ends: start from an empty queue.
     */
    protected static void clearToasts() {
        ToastUtil.INSTANCE.getContentLinkedList$lpconsignor().clear();
        ToastUtil.INSTANCE.setToasting$lpconsignor(false);
    }

    @After
    public void closeScreens() throws InterruptedException {
        for (int i = screens.size() - 1; i >= 0; i--) screens.get(i).close();
        screens.clear();
        endCalls();
    }

    /**
     * Ends the app's HTTP calls still under way, as the end of its process would: their answers would otherwise
     * reach the next test's screens (a logged-out screen's "please log in" logging the next one out).
     */
    private static void endCalls() throws InterruptedException {
        for (Dispatcher calls : dispatchers()) {
            calls.cancelAll();
            long end = System.currentTimeMillis() + 10_000;
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(5);
        }
        // The version check has a client of its own: wait until no OkHttp thread runs a call (it names itself after the URL).
        long end = System.currentTimeMillis() + 10_000;
        while (Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"))
                && System.currentTimeMillis() < end) Thread.sleep(5);
    }

    /** Waits until the app's HTTP calls are answered and the answers handled, e.g. every load of a screen's data. */
    protected static void waitForAnswers() {
        waitUntil("the app's calls", () -> dispatchers().stream()
                .allMatch(d -> d.runningCallsCount() + d.queuedCallsCount() == 0));
        idle();
    }

    /** The dispatchers of the app's API clients (each API proxy's handler holds the Retrofit that made it). */
    private static List<Dispatcher> dispatchers() {
        List<Dispatcher> out = new ArrayList<>();
        Object[] apis = {ApiManager.INSTANCE.getUserApi(), ApiManager.INSTANCE.getCommonApi(),
                ApiManager.INSTANCE.getSystemApi(), ApiManager.INSTANCE.getProjectApi()};
        try {
            for (Object api : apis) {
                Object handler = Proxy.getInvocationHandler(api);
                Field retrofit = handler.getClass().getDeclaredField("this$0");
                retrofit.setAccessible(true);
                out.add(((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    /** Builds the activity through its lifecycle; it is closed after the test. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    /** The lifecycle controller of an activity opened here, e.g. to leave it and come back. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> ActivityController<T> controller(T activity) {
        for (ActivityController<?> c : screens) if (c.get() == activity) return (ActivityController<T>) c;
        throw new IllegalArgumentException("not opened here: " + activity);
    }

    /**
     * The activity that the given one started last, built from the intent it sent; then the screens that finished
     * are destroyed, as the system does once the next one shows.
     */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T started = open(type, intent);
        for (Iterator<ActivityController<?>> i = screens.iterator(); i.hasNext(); ) {
            ActivityController<?> c = i.next();
            if (c.get().isFinishing()) {
                c.close();
                i.remove();
            }
        }
        return started;
    }

    /** The class name of the activity that the given one started last (taking it off the list), or null. */
    protected static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity a, int id, String text) {
        type(a.findViewById(id), text);
    }

    /** Types into the view, or into the first EditText inside it. */
    protected static void type(View view, String text) {
        edits(view).get(0).setText(text);
        idle();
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

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Runs the picture picker that the host started for a result (the stand-in answers at once with the newest
     * pictures on the device) and hands its answer back, as the system does.
     */
    protected static void answerPicturePicker(Activity host) {
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no picker started from " + host.getClass().getSimpleName(), started);
        assertSame(started.intent, shadowOf(host).getNextStartedActivity());
        assertEquals(PictureSelectorActivity.class.getName(), started.intent.getComponent().getClassName());
        Activity picker = open(PictureSelectorActivity.class, started.intent);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** The pay password keypad of the pay screen, once it is shown. */
    protected static PayPswInputDialog keypad(OrderPayActivity pay) {
        return (PayPswInputDialog) pay.getSupportFragmentManager().findFragmentByTag("PayPswInputDialog");
    }

    /** Taps the digits on the pay password keypad. */
    protected static void enter(PayPswInputDialog keypad, String digits) {
        int[] keys = {R.id.btn_num0, R.id.btn_num1, R.id.btn_num2, R.id.btn_num3, R.id.btn_num4, R.id.btn_num5,
                R.id.btn_num6, R.id.btn_num7, R.id.btn_num8, R.id.btn_num9};
        for (char c : digits.toCharArray()) keypad.getDialog().findViewById(keys[c - '0']).performClick();
    }

    /** Lets the 600 ms guards against double taps pass (BaseActivity's and each view model's), as a user's next try would. */
    protected static void afterDoubleClickWindow() {
        try {
            Thread.sleep(BaseActivity.Companion.getLimitRequestTime() + 100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Waits until the toast is shown: ToastUtil shows what it queued 2.6 s apart, answers arrive on the looper. */
    protected static boolean toasted(String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (!ShadowToast.showedToast(text) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return ShadowToast.showedToast(text);
    }

    /** The list of the home tab that shows orders of the given type. */
    protected static MainFHListFragment homeList(FragmentActivity main, String type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFHListFragment && ((MainFHListFragment) f).getListType().equals(type)) return (MainFHListFragment) f;
        }
        throw new AssertionError("no list of type " + type);
    }

    /** What a list shows, laid out on a phone-sized screen. */
    protected static String rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return shownText(list);
    }

    private static final AtomicInteger phones = new AtomicInteger();

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + phones.incrementAndGet()) % 100_000_000L);
    }

    /** The data of an answer from the app's own API; a refusal is thrown with its message. */
    protected static <T> T call(Call<BaseModel<T>> call) {
        try {
            BaseModel<T> answer = call.execute().body();
            if (answer.getCode() != 0) throw new IllegalStateException(answer.getMsg());
            return answer.getData();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Registers a new shipper through the app's own API and keeps the session as the login screens do, for jobs
     * that start logged in. Returns the phone number; the password is "abc12345".
     */
    protected static String registerAndKeepSession() {
        String phone = newPhone();
        call(ApiManager.INSTANCE.getUserApi().getSmsCode(phone, Constant.verifyCode.INSTANCE.getVERIFY_CODE_REGISTER()));
        LoginModel login = call(ApiManager.INSTANCE.getUserApi()
                .register(phone, "abc12345", backend.lastSmsCode(phone), MyApplication.Companion.getImei()));
        HttpHeaderManager.INSTANCE.setHeaders(login.getUser_id(), login.getExpiry_time(), login.getToken());
        MyApplication.Companion.isLogin().setValue(true);
        return phone;
    }

    /** Submits the logged-in shipper's authentication through the app's own API: under review until audited. */
    protected static void submitAuth() {
        call(ApiManager.INSTANCE.getProjectApi().authUser("张三", "11010119900307001X", "广州货运有限公司", "广州市天河区",
                "a.jpg", "b.jpg", "c.jpg", "d.jpg"));
    }

    /**
     * A pay-now order from Guangzhou Tianhe to Shenzhen Nanshan (a small truck) with the places and coordinates
     * the publish screens send, not yet published.
     */
    protected static PublishOrderRQModel newOrder() {
        PublishOrderRQModel o = new PublishOrderRQModel();
        o.setStart_province_id("440000");
        o.setStart_province("广东省");
        o.setStart_city_id("440100");
        o.setStart_city("广州市");
        o.setStart_area("天河区");
        o.setStart_address("天河路100号");
        o.setStart_lat("23.135");
        o.setStart_lng("113.328");
        o.setEnd_province_id("440000");
        o.setEnd_province("广东省");
        o.setEnd_city_id("440300");
        o.setEnd_city("深圳市");
        o.setEnd_area("南山区");
        o.setEnd_address("科技园");
        o.setEnd_lat("22.540");
        o.setEnd_lng("113.950");
        o.setGoods_desc("家具");
        o.setConsignee("李四");
        o.setConsignee_tel("13800138000");
        o.setHandling_mode("1");
        o.setCar_model("1");
        o.setCar_spec("11");
        o.setShipper("张三");
        o.setPay_type("1");
        o.setKm("120");
        return o;
    }

    /** Publishes the order for the logged-in shipper through the app's own API; returns its id. */
    protected static String publish(PublishOrderRQModel order) {
        return call(ApiManager.INSTANCE.getProjectApi().publishOrders(order)).getOrder_id();
    }

    /** Publishes a {@link #newOrder()}; the publish job itself is tested through its screens. */
    protected static String publishOrder() {
        return publish(newOrder());
    }

    /** Runs the main looper until the condition holds: Retrofit answers on the main thread. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The texts that a view tree shows, one per line. */
    protected static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
