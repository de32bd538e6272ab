/*
 * Helpers shared by the follow-order tests. moveTo drives an order through its statuses by mixing
 * backend shortcuts with the app's own API calls, in the order a driver and a shipper would act.
 * details opens an order's screen as the lists do and waits for a status text. dialog, recycler,
 * row and shown read the UI. Helpers that wait block until the screen reaches the expected state,
 * so a test can assert right after calling them.
 */
package com.melrivex.lpconsignor.follow;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melrivex.lpconsignor.AppTestBase;
import com.melrivex.lpconsignor.Constant;
import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;
import com.melrivex.lpconsignor.function.order.mvvm.OrderDetailsModel;

import org.robolectric.RuntimeEnvironment;

/** Helpers for the follow-order tests: order steps through the app's own API, details, dialogs and rows. */
abstract class FollowBase extends AppTestBase {
    /**
     * One pay password serves every test, which is why a second set attempt may fail and is
     * ignored.
     */
    static final String PAY_PW = "123456";

    static OrderDetailsModel order(String id) {
        return call(ApiManager.INSTANCE.getProjectApi().getOrderDetailsInfo(id));
    }

    /**
     * Moves a pay-now order to the status as driver and shipper would: freight 500 confirmed at 5, paid from the
     * balance before transport (7), goods confirmed at 11 and the receipt at 13.
     */
    static void moveTo(String phone, String id, int status) {
        // The backend first advances to at most status 4; for example, status 3 stops here, while
        // status 13 goes on through every later step.
        backend.advanceOrder(id, Math.min(status, 4));
        // Freight of 500 with the two other amounts at 0, confirmed through the shipper's API.
        if (status >= 5) call(ApiManager.INSTANCE.getProjectApi().setOrderRealPrice(id, "0", "0", "500"));
        if (status >= 6) backend.advanceOrder(id, 6);
        if (status >= 7) {
            backend.credit(phone, "1000");
            // A second setPayPassword for the same shipper throws IllegalStateException, which is
            // caught so the existing password is used.
            try {
                call(ApiManager.INSTANCE.getProjectApi().setPayPassword(PAY_PW, PAY_PW));
            } catch (IllegalStateException alreadySet) {
                // one pay password per shipper
            }
            call(ApiManager.INSTANCE.getProjectApi().payOrder(id, PAY_PW));
            // After paying, the backend advances to at most 10: a target of 7 stays at 7, and 13
            // reaches 10 before the two confirmations.
            backend.advanceOrder(id, Math.min(status, 10));
        }
        if (status >= 11) call(ApiManager.INSTANCE.getProjectApi().confirmReceivingGoods(id, "0", "0"));
        if (status >= 13) call(ApiManager.INSTANCE.getProjectApi().confirmReceipt(id, "0", "0"));
    }

    /** Opens the details of an order as the lists do and waits until they show the status text. */
    OrderDetailsActivity details(String id, String status) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class);
        i.putExtra(Constant.keys.INSTANCE.getORDER_ID(), id);
        // The order id travels in the same intent extra the lists use.
        OrderDetailsActivity d = open(OrderDetailsActivity.class, i);
        waitFor(d, R.id.tv_order_status, status);
        return d;
    }

    static void waitFor(Activity a, int textId, String text) {
        waitUntil(text, () -> text(a, textId).equals(text));
    }

    static <T extends DialogFragment> T dialog(FragmentActivity a, String tag) {
        waitUntil("dialog " + tag, () -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        // The cast is unchecked; a fragment of another type under the tag fails with
        // ClassCastException where the caller uses it.
        @SuppressWarnings("unchecked") T d = (T) a.getSupportFragmentManager().findFragmentByTag(tag);
        return d;
    }

    static RecyclerView recycler(Fragment list) {
        return list.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Scrolling alone does not bind rows here, so the RecyclerView is measured and laid out at its
     * current size; without that, the holder for the position can be null.
     */
    static View row(Fragment list, int position) {
        RecyclerView rv = recycler(list);
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
     */
    static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v.getVisibility() == View.VISIBLE;
    }
}
