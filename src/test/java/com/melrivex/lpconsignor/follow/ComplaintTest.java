/*
 * A Robolectric test of the complaint flow for an order moved to completed through FollowBase. It
 * opens the complaint screen from the order details and checks the order fields, then shows that a
 * submit without a label is refused. It then picks a label in the dialog and submits, and checks
 * the screen's locked state, the stored complaint read back through the app's API, and the details
 * screen behind it. find walks a dialog's view tree to reach the NumberPicker and the submit
 * button, and pick drives them the way a user would.
 */
package com.melrivex.lpconsignor.follow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.melrivex.lpconsignor.R;
import com.melrivex.lpconsignor.api.ApiManager;
import com.melrivex.lpconsignor.function.complaint.ComplainAnnouncementActivity;
import com.melrivex.lpconsignor.function.complaint.ComplaintActivity;
import com.melrivex.lpconsignor.function.complaint.mvvm.ComplainInfoModel;
import com.melrivex.lpconsignor.function.order.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** A complaint on a completed order, from its details. */
public class ComplaintTest extends FollowBase {

    /**
     * Depth-first, parent before children: returns the first view of the given class whose tag
     * equals tag (any tag when tag is null), or null when none matches.
     */
    private static <T extends View> T find(View root, Class<T> type, Object tag) {
        if (type.isInstance(root) && (tag == null || tag.equals(root.getTag()))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Turns the picker's wheel to the row and confirms, as the user would. */
    private static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        NumberPicker wheel = find(root, NumberPicker.class, null);
        // The picker's listener is read from the platform's private field because setValue does
        // not notify it; calling it by hand is what updates the chosen label.
        NumberPicker.OnValueChangeListener turned = ReflectionHelpers.getField(wheel, "mOnValueChangeListener");
        wheel.setValue(row);
        // The old value is passed as 0, so a listener that compares old and new values sees a
        // change.
        turned.onValueChange(wheel, 0, row);
        // The confirm button in the picker dialog is the TextView tagged "submit".
        find(root, TextView.class, "submit").performClick();
    }

    @Test
    public void completedOrderTakesOneComplaintWithALabel() throws InterruptedException {
        String phone = registerAndKeepSession();
        String id = publishOrder();
        // Status 13 runs the whole FollowBase sequence, leaving the order completed with its
        // receipt confirmed.
        moveTo(phone, id, 13);
        OrderDetailsActivity d = details(id, "已完成");
        assertFalse(shown(d, R.id.btn_complained));
        d.findViewById(R.id.btn_complain).performClick();
        ComplaintActivity c = next(d, ComplaintActivity.class);
        // The order number showing the order's sn means the complaint screen has loaded the order.
        waitFor(c, R.id.tv_order_number, order(id).getOrder_sn());
        // The picture picker fragment must be attached before the screen is used, since the submit
        // reads it.
        waitUntil("the picture picker", () -> c.getSelectPictureFragment() != null && c.getSelectPictureFragment().isAdded());
        assertEquals("家具", ((TextView) c.findViewById(R.id.tv_goods_name)).getText().toString());
        assertEquals("王建国", ((TextView) c.findViewById(R.id.tv_carrier_name)).getText().toString());
        assertTrue(shown(c, R.id.btn_submit));

        // without a label the backend refuses and nothing is stored
        ((EditText) c.findViewById(R.id.et_content)).setText("货物外箱破损");
        c.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("请选择投诉类型"));
        // After the refusal the submit button stays visible, so nothing was stored.
        assertTrue(shown(c, R.id.btn_submit));

        c.findViewById(R.id.btn_select_complain_type).performClick();
        // The loading dialog shows while the labels load; the picker comes with them.
        waitUntil("the label picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, null) != null);
        // Row 1 of the picker selects the label checked next; the backend stores it as label "2",
        // as asserted below.
        pick(1);
        assertEquals("货物损坏", c.getViewModel().getComplainType().get());
        afterDoubleClickWindow();
        c.findViewById(R.id.btn_submit).performClick();
        assertTrue(toasted("投诉已提交"));
        // A stored complaint hides submit, shows the status icon and disables the label button, so
        // the order takes just one complaint.
        waitUntil("the stored complaint", () -> !shown(c, R.id.btn_submit));
        assertTrue(shown(c, R.id.iv_complain_status));
        assertFalse(c.findViewById(R.id.btn_select_complain_type).isEnabled());
        // Reads the complaint back through the app's own API, independent of what the screen
        // shows.
        ComplainInfoModel stored = call(ApiManager.INSTANCE.getProjectApi().getComplaintInfo(id));
        assertEquals("2", stored.getComplaint_label());
        assertEquals("货物外箱破损", stored.getContent());
        // The details screen opened earlier is still alive and must switch from the complain
        // button to the complained one.
        waitUntil("the details to show the complaint", () -> shown(d, R.id.btn_complained) && !shown(d, R.id.btn_complain));

        // The top bar's right button opens the complaint notice.
        c.findViewById(R.id.btn_right).performClick();
        ComplainAnnouncementActivity notice = next(c, ComplainAnnouncementActivity.class);
        waitUntil("the notice", () -> notice.getWebViewFragment() != null);
        assertNotNull(notice.getSupportFragmentManager().findFragmentById(R.id.fl));
        assertEquals(c.getString(R.string.complain_announcement), notice.getViewModel().getTopBarTitle().get());
    }
}
