// Stand-in for AlipayUtil (com.sandu.mobliepay, an Alipay wrapper), which is not served here: only the members this
// project calls. No Alipay client or server exists here, so a payment is answered as cancelled by the user, unless a
// test has called setPaidForTests(true).
package com.sandu.mobliepay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class AlipayUtil {
    private static final int PAID = 9000, CANCELLED = 6001, FAILED = 4000;
    private static volatile boolean paidForTests;

    /** For tests only: true makes the following payments answer paid; false (the default) answers cancelled. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    /**
     * Pays the signed order string; the answer comes to the listener on the main looper. An empty order string
     * fails (4000).
     */
    public static void toPayV2(Activity activity, boolean isSandbox, String orderInfo, final AlipayListener listener) {
        final int code = TextUtils.isEmpty(orderInfo) ? FAILED : paidForTests ? PAID : CANCELLED;
        final String memo = code == PAID ? "" : code == CANCELLED ? "用户取消" : "订单信息为空";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPayCallback(code, code == PAID, new AlipayModel(String.valueOf(code), memo));
                }
            }
        });
    }
}
