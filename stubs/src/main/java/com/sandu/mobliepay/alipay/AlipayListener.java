// Stand-in for AlipayListener (com.sandu.mobliepay, an Alipay wrapper), which is not served here: only the members
// this project calls.
package com.sandu.mobliepay.alipay;

public interface AlipayListener {
    /** code is Alipay's result status as a number (9000 paid); isSuccess tells whether the order was paid. */
    void onPayCallback(int code, boolean isSuccess, AlipayModel model);
}
