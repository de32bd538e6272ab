/*
 * Robolectric tests of the home tab's order lists and the order history. They cover paging at the
 * page size of 20 with 21 orders, so the second page has exactly one row, and a refresh that
 * starts again at page 1. They also cover reloads driven by an order-status push (code 20002 after
 * the backend moves the order to status 2), including a push that arrives while the launcher is
 * stopped, and deleting an order from its history details. Orders are created and moved through
 * FollowBase, and row ids are compared as sets with ids. The sizes are checked separately, so a
 * duplicate row shows up as a wrong count.
 */
package com.melrivex.lpconsignor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.function.main.MainActivity;
import com.melrivex.lpconsignor.function.main.MainFHListFragment;
import com.melrivex.lpconsignor.function.main.mvvm.FHListModelBean;
import com.melrivex.lpconsignor.function.order.DelOrderDialog;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;
import com.melrivex.lpconsignor.function.order.OrderHistoryActivity;
import com.melrivex.lpconsignor.function.order.OrderHistoryDetailsActivity;
import com.melrivex.lpconsignor.function.order.OrderHistoryListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** The order lists of the home tab and the order history. */
public class OrderListTest extends FollowBase {

    /**
     * A set drops order and duplicates, so callers also compare the list size to catch a row
     * loaded twice.
     */
    private static Set<String> ids(List<FHListModelBean> rows) {
        Set<String> ids = new HashSet<>();
        for (FHListModelBean b : rows) ids.add(b.getOrder_id());
        return ids;
    }

    @Test
    public void homeTabPagesThroughWaitingOrdersAndOpensOne() {
        registerAndKeepSession();
        List<String> published = new ArrayList<>();
        // Publishes PAGE_SIZE_VALUE plus one orders; with the 20 asserted below that is 21, so one
        // order spills onto page 2.
        for (int i = 0; i < Constant.INSTANCE.getPAGE_SIZE_VALUE() + 1; i++) published.add(publishOrder());
        MainActivity activity = open(MainActivity.class);
        MainFHListFragment list = homeList(activity, MainFHListFragment.Companion.getTYPE_PUBLISH());
        waitUntil("the first page", () -> list.getAdapter().getData().size() > 0);
        assertEquals(20, list.getAdapter().getData().size());
        // shownText collects the row's visible texts for the status and address checks.
        String firstRow = shownText(row(list, 0));
        assertTrue(firstRow, firstRow.contains(activity.getString(R.string.waite_take_order)));
        assertTrue(firstRow, firstRow.contains("天河路100号"));

        // scrolling to the end loads the next page: each order once
        recycler(list).scrollBy(0, 100_000);
        waitUntil("the second page", () -> list.getAdapter().getData().size() > 20);
        // Two more seconds of looper time let any further load finish, so an exact count of 21
        // shows that no page was fetched twice.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(21, list.getAdapter().getData().size());
        // Equal sets together with 21 rows mean every published order appears exactly once.
        assertEquals(new HashSet<>(published), ids(list.getAdapter().getData()));

        // a refresh starts again at page 1, then paging goes on from there
        assertTrue(((SmartRefreshLayout) list.getView().findViewById(R.id.refresh_layout)).autoRefresh());
        waitUntil("the refreshed list", () -> list.getAdapter().getData().size() == 20);
        // Lays the refreshed list out again before scrolling, so the scroll reaches its end.
        row(list, 0);
        recycler(list).scrollBy(0, 100_000);
        waitUntil("the second page again", () -> list.getAdapter().getData().size() > 20);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(new HashSet<>(published), ids(list.getAdapter().getData()));
        assertEquals(21, list.getAdapter().getData().size());

        row(list, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first row is the last published order, so the list shows the newest first.
        assertEquals(published.get(published.size() - 1), next.getStringExtra(Constant.keys.INSTANCE.getORDER_ID()));
    }

    @Test
    public void orderStatusPushRefreshesTheTabsAndTheOpenDetails() {
        String phone = registerAndKeepSession();
        String waiting = publishOrder();
        String taken = publishOrder();
        // Status 3 takes only the first backend step of moveTo, putting the order in the
        // transiting list.
        moveTo(phone, taken, 3);
        MainActivity activity = open(MainActivity.class);
        MainFHListFragment publishList = homeList(activity, MainFHListFragment.Companion.getTYPE_PUBLISH());
        MainFHListFragment doingList = homeList(activity, MainFHListFragment.Companion.getTYPE_TRANSITING());
        // Both lists load independently, so the test waits until each has data.
        waitUntil("both lists", () -> publishList.getAdapter().getData().size() > 0 && doingList.getAdapter().getData().size() > 0);
        assertEquals(Collections.singleton(waiting), ids(publishList.getAdapter().getData()));
        assertEquals(Collections.singleton(taken), ids(doingList.getAdapter().getData()));
        String doingRow = shownText(row(doingList, 0));
        assertTrue(doingRow, doingRow.contains("出发装货地"));
        OrderDetailsActivity details = details(waiting, "待接单");

        pushOrderTaken(waiting);
        waitFor(details, R.id.tv_order_status, "已接单");
        // The transiting list must now hold both orders and the waiting list none, which also
        // shows its empty layout.
        waitUntil("the moved order", () -> doingList.getAdapter().getData().size() == 2 && publishList.getAdapter().getData().isEmpty());
        assertTrue(publishList.getView().findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
    }

    /** The driver takes the waiting order and JPush tells the app. */
    private static void pushOrderTaken(String orderId) {
        // The backend status changes before the broadcast, so every reload triggered by the push
        // sees the taken order.
        backend.advanceOrder(orderId, 2);
        Context app = RuntimeEnvironment.getApplication();
        // Unlike the push helper in the content tests, this targets the package with setPackage
        // and sends only a code and order_id in the extra.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "司机已接单")
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"code\":\"20002\",\"data\":{\"order_id\":\"" + orderId + "\"}}"));
    }

    @Test
    public void aListRefreshedWhileTheHomeScreenIsHiddenShowsTheNewRowsOnReturn() {
        registerAndKeepSession();
        String waiting = publishOrder();
        MainActivity activity = open(MainActivity.class);
        MainFHListFragment publishList = homeList(activity, MainFHListFragment.Companion.getTYPE_PUBLISH());
        waitUntil("the waiting order", () -> publishList.getAdapter().getData().size() == 1);
        // Stopping the launcher means the push reload below happens while the list is hidden.
        controller(activity).pause().stop();
        pushOrderTaken(waiting);
        idle();
        // The reload answers while the launcher is still stopped; the rows must only reach the
        // screen on resume.
        waitForAnswers();
        controller(activity).restart().start().resume();
        waitUntil("the list without the taken order", () -> publishList.getAdapter().getData().isEmpty());
    }

    @Test
    public void historyListsCompletedOrdersAndDeletesOne() {
        String phone = registerAndKeepSession();
        Set<String> completed = new HashSet<>();
        // Twenty-one completed orders is one more than a page, so the history needs a second page.
        for (int i = 0; i < 21; i++) {
            String id = publishOrder();
            moveTo(phone, id, 13);
            completed.add(id);
        }
        // This order stays waiting, so the set comparison below also proves it is kept out of the
        // history.
        publishOrder(); // still waiting: not history
        MainActivity main = open(MainActivity.class);
        // On the launcher, the right top bar button opens the order history.
        main.findViewById(R.id.btn_right).performClick();
        OrderHistoryActivity history = next(main, OrderHistoryActivity.class);
        OrderHistoryListFragment list = (OrderHistoryListFragment) history.getFragment();
        waitUntil("the history", () -> list.getAdapter().getData().size() > 0);
        recycler(list).scrollBy(0, 100_000);
        waitUntil("its second page", () -> list.getAdapter().getData().size() > 20);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals(21, list.getAdapter().getData().size());
        assertEquals(completed, ids(list.getAdapter().getData()));

        String done = list.getAdapter().getData().get(0).getOrder_id();
        row(list, 0).performClick();
        OrderHistoryDetailsActivity details = next(history, OrderHistoryDetailsActivity.class);
        waitUntil("the details", () -> ((TextView) details.findViewById(R.id.tv_order_number)).length() > 0);
        assertEquals(order(done).getOrder_sn(), ((TextView) details.findViewById(R.id.tv_order_number)).getText().toString());
        // A completed order offers no driver location.
        assertFalse(shown(details, R.id.btn_driver_location));

        details.findViewById(R.id.btn_del_order).performClick();
        // The delete dialog is added under the order id as its tag.
        waitUntil("the delete dialog", () -> details.getSupportFragmentManager().findFragmentByTag(done) != null);
        DelOrderDialog dialog = (DelOrderDialog) details.getSupportFragmentManager().findFragmentByTag(done);
        dialog.getBinding().btnRight.performClick();
        waitUntil("the deleted order", details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        try {
            // call reports the API error as IllegalStateException carrying the backend message,
            // which the catch below checks.
            order(done);
            throw new AssertionError("the order is still there");
        } catch (IllegalStateException expected) {
            assertEquals("订单不存在", expected.getMessage());
        }
        completed.remove(done);
        // The history reloads after the delete and keeps the 20 remaining orders.
        waitUntil("the history without it", () -> list.getAdapter().getData().size() == 20);
        assertEquals(completed, ids(list.getAdapter().getData()));
    }
}
