package com.melrivex.lpconsignor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.base.BaseModel;
import com.melrivex.lpconsignor.function.login.mvvm.LoginModel;
import com.melrivex.lpconsignor.function.order.mvvm.PublishNewOrderEvent;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel;
import com.melrivex.lpconsignor.manager.HttpHeaderManager;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts the backend stand-in once and points the app at it before MyApplication reads Constant.BASE_URL.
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

    private static final AtomicInteger phones = new AtomicInteger();

    /** A phone number no other test has used. */
    protected static String newPhone() {
        return String.format("139%08d", (System.nanoTime() / 1000 + phones.incrementAndGet()) % 100_000_000L);
    }

    /**
     * Registers a new shipper through the app's own API and keeps the session as the login screens do, for jobs
     * that start logged in. Returns the phone number; the password is "abc12345".
     */
    protected static String registerAndKeepSession() {
        String phone = newPhone();
        try {
            ApiManager.INSTANCE.getUserApi().getSmsCode(phone, Constant.verifyCode.INSTANCE.getVERIFY_CODE_REGISTER()).execute();
            BaseModel<LoginModel> login = ApiManager.INSTANCE.getUserApi()
                    .register(phone, "abc12345", backend.lastSmsCode(phone), MyApplication.Companion.getImei()).execute().body();
            HttpHeaderManager.INSTANCE.setHeaders(login.getData().getUser_id(), login.getData().getExpiry_time(), login.getData().getToken());
            MyApplication.Companion.isLogin().setValue(true);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return phone;
    }

    /**
     * Publishes a pay-now order for the logged-in shipper through the app's own API (Guangzhou to Shenzhen, a
     * small truck); returns its id. The publish job itself is tested through its screens.
     */
    protected static String publishOrder() {
        PublishOrderRQModel order = new PublishOrderRQModel();
        order.setStart_province_id("440000");
        order.setStart_city_id("440100");
        order.setStart_address("广州市天河区天河路100号");
        order.setEnd_province_id("440000");
        order.setEnd_city_id("440300");
        order.setEnd_address("深圳市南山区科技园");
        order.setGoods_desc("家具");
        order.setConsignee("李四");
        order.setConsignee_tel("13800138000");
        order.setHandling_mode("1");
        order.setCar_model("1");
        order.setCar_spec("11");
        order.setShipper("张三");
        order.setPay_type("1");
        order.setKm("120");
        try {
            BaseModel<PublishNewOrderEvent> answer = ApiManager.INSTANCE.getProjectApi().publishOrders(order).execute().body();
            if (answer.getCode() != 0) throw new IllegalStateException(answer.getMsg());
            return answer.getData().getOrder_id();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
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
