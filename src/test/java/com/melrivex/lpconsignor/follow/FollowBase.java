package com.melrivex.lpconsignor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivex.lpconsignor.AppTestBase;
import com.valbeto.frame.base.utils.ToastUtil;
import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.base.BaseModel;
import com.melrivex.lpconsignor.function.main.MainFHListFragment;
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel;
import com.melrivex.lpconsignor.function.order.mvvm.PublishNewOrderEvent;
import com.melrivex.lpconsignor.function.order.mvvm.PublishOrderRQModel;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Call;

/** Helpers for the follow-order tests: order steps through the app's own API and activity bookkeeping. */
abstract class FollowBase extends AppTestBase {
    static final String PAY_PW = "123456";
    private final List<ActivityController<?>> started = new ArrayList<>();

    /** Builds an activity through its lifecycle; it is destroyed after the test so its subscribers leave the bus. */
    <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Opens the activity that {@code from} started last, checking its class. */
    <T extends Activity> T openNext(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from, next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    /** ToastUtil keeps its queue in static state; a toast still queued when an earlier test ended would block the rest. */
    @Before
    public void clearToastQueue() {
        ReflectionHelpers.setStaticField(ToastUtil.class, "isToasting", false);
        ((java.util.LinkedList<?>) ReflectionHelpers.getStaticField(ToastUtil.class, "contentLinkedList")).clear();
    }

    @After
    public void destroyActivities() {
        for (int i = started.size() - 1; i >= 0; i--) {
            ActivityController<?> c = started.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    static <T> T call(Call<BaseModel<T>> call) {
        try {
            BaseModel<T> answer = call.execute().body();
            if (answer.getCode() != 0) throw new IllegalStateException(answer.getMsg());
            return answer.getData();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    static OrderDetailsModel order(String id) {
        return call(ApiManager.INSTANCE.getProjectApi().getOrderDetailsInfo(id));
    }

    /** A pay-now order from Guangzhou Tianhe to Shenzhen Nanshan with its coordinates, as the publish screens send it. */
    static String publishOrderWithPlaces() {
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
        PublishNewOrderEvent answer = call(ApiManager.INSTANCE.getProjectApi().publishOrders(o));
        return answer.getOrder_id();
    }

    /**
     * Moves a pay-now order to the status as driver and shipper would: freight 500 confirmed at 5, paid from the
     * balance before transport (7), goods confirmed at 11 and the receipt at 13.
     */
    static void moveTo(String phone, String id, int status) {
        backend.advanceOrder(id, Math.min(status, 4));
        if (status >= 5) call(ApiManager.INSTANCE.getProjectApi().setOrderRealPrice(id, "0", "0", "500"));
        if (status >= 6) backend.advanceOrder(id, 6);
        if (status >= 7) {
            backend.credit(phone, "1000");
            try {
                call(ApiManager.INSTANCE.getProjectApi().setPayPassword(PAY_PW, PAY_PW));
            } catch (IllegalStateException alreadySet) {
                // one pay password per shipper
            }
            call(ApiManager.INSTANCE.getProjectApi().payOrder(id, PAY_PW));
            backend.advanceOrder(id, Math.min(status, 10));
        }
        if (status >= 11) call(ApiManager.INSTANCE.getProjectApi().confirmReceivingGoods(id, "0", "0"));
        if (status >= 13) call(ApiManager.INSTANCE.getProjectApi().confirmReceipt(id, "0", "0"));
    }

    /** Opens the details of an order as the lists do and waits until they show the status text. */
    OrderDetailsActivity details(String id, String status) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        i.putExtra(Constant.keys.INSTANCE.getORDER_ID(), id);
        OrderDetailsActivity d = open(OrderDetailsActivity.class, i);
        waitFor(d, R.id.tv_order_status, status);
        return d;
    }

    static void waitFor(Activity a, int textId, String text) {
        waitUntil(text, () -> ((TextView) a.findViewById(textId)).getText().toString().equals(text));
    }

    /** Waits for a toast; the app's ToastUtil shows queued toasts one after another. */
    static void waitToast(String text) {
        waitUntil("toast " + text, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return ShadowToast.showedToast(text);
        });
    }

    static <T extends DialogFragment> T dialog(FragmentActivity a, String tag) {
        waitUntil("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked") T d = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        return d;
    }

    static MainFHListFragment homeList(Activity activity, String type) {
        for (Fragment f : ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof MainFHListFragment && ((MainFHListFragment) f).getListType().equals(type)) return (MainFHListFragment) f;
        }
        throw new AssertionError("no list of type " + type);
    }

    static RecyclerView rows(Fragment list) {
        return list.getView().findViewById(R.id.recyclerView);
    }

    static View row(Fragment list, int position) {
        RecyclerView rv = rows(list);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE;
    }
}
