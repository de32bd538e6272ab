/*
 * Robolectric tests of the push receiver, driven by fake JPush broadcasts built by push. Each
 * broadcast carries a JSON extra with a code and an order id, and the tests check what the app
 * does for each code. Codes 20001 and 20002 reload the home order lists, 20013 reloads the audit
 * status, and 20011 opened from a notification brings the launcher back only while it is in the
 * background. Timing matters in these tests: waitForAnswers is called before each push so that
 * earlier reloads cannot answer after the push's reload and overwrite it.
 */
package com.melrivex.lpconsignor.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.MainFHListFragment;
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean;
import com.melrivex.lpconsignor.manager.AuthManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

/** Pushes arrive as the JPush broadcasts that the manifest registers MyReceiver for. */
public class PushTest extends ContentTestBase {

    /**
     * The category is the package name, and the extra is JSON with a code, an empty msg and a data
     * object holding order_id, content and time. The looper is drained so the receiver has run
     * when this returns.
     */
    static void push(String action, String code, String orderId) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(action).addCategory(app.getPackageName());
        intent.putExtra(JPushInterface.EXTRA_MESSAGE, "订单消息");
        intent.putExtra(JPushInterface.EXTRA_EXTRA, "{\"code\":\"" + code + "\",\"msg\":\"\",\"data\":{\"order_id\":\""
                + orderId + "\",\"content\":\"订单消息\",\"time\":1546300800}}");
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lists the order ids in adapter order, so a contains check shows whether an order is on
     * screen.
     */
    static List<String> orderIds(MainFHListFragment list) {
        List<String> ids = new ArrayList<>();
        for (FHListModelBean b : list.getAdapter().getData()) ids.add(b.getOrder_id());
        return ids;
    }

    @Test
    public void newOrderAndOrderStatusPushesReloadTheHomeLists() {
        MainActivity main = startLoggedIn();
        MainFHListFragment waiting = homeList(main, MainFHListFragment.Companion.getTYPE_PUBLISH());
        MainFHListFragment transiting = homeList(main, MainFHListFragment.Companion.getTYPE_TRANSITING());
        // The lists load once the tab shows, and a list that is still loading lets a push pass: the order and
        // each push come after the lists' loads.
        waitUntil("the empty waiting list", () -> waiting.getView().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        waitForAnswers();
        String orderId = publishOrder();
        idle();
        // Publishing alone does not touch the list; only the push below should bring the order in.
        assertFalse(orderIds(waiting).contains(orderId));

        // The first push carries code 20001, which must make the waiting list reload and show the
        // new order.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "20001", orderId);
        waitUntil("the new order in the waiting list", () -> orderIds(waiting).contains(orderId));
        // This lets the reload answer before the order moves, so it cannot land after the next
        // push's reload.
        waitForAnswers();

        // Status 2 is set on the backend before the push, so the reload triggered by code 20002
        // already sees the taken order.
        backend.advanceOrder(orderId, 2);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "20002", orderId);
        // Both lists reload: the order must leave the waiting list and appear in the transiting
        // one.
        waitUntil("the taken order to move", () -> !orderIds(waiting).contains(orderId) && orderIds(transiting).contains(orderId));
    }

    @Test
    public void auditPushReloadsTheShippersAuditStatus() {
        String phone = registerAndKeepSession();
        submitAuth();
        MainActivity main = launch();
        waitUntil("the user info", AuthManager.INSTANCE::isAuthReviewing);
        waitForAnswers(); // the launch's other reloads answer before the push's, not after it

        backend.audit(phone, true);
        // The audit push concerns no order, so its order id is 0.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "20013", "0");
        waitUntil("the passed audit", AuthManager.INSTANCE::isAuthSuccess);
        // The audit reload happens in place; the launcher is not finished and reopened.
        assertFalse(main.isFinishing());
    }

    @Test
    public void onlyATappedNotificationInTheBackgroundBringsTheHomeScreenBack() {
        Application app = RuntimeEnvironment.getApplication();
        registerAndKeepSession();
        ActivityController<MainActivity> controller = controller(launch());
        while (shadowOf(app).getNextStartedActivity() != null) ;
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "20011", "1");
        // With the launcher resumed, an opened notification starts no activity.
        assertNull("in the foreground", shadowOf(app).getNextStartedActivity());

        // Pausing and stopping puts the launcher in the background for the remaining cases.
        controller.pause().stop();
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, "20011", "1");
        assertNull("a message only", shadowOf(app).getNextStartedActivity());
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "20099", "1");
        assertNull("an unknown code", shadowOf(app).getNextStartedActivity());
        // An opened notification with no extras at all must also start nothing.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("no extras", shadowOf(app).getNextStartedActivity());

        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "20011", "1");
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags must be exactly CLEAR_TOP plus NEW_TASK; any other flag makes the equality
        // fail.
        assertTrue(home.getFlags() == (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
