// Stand-in for WechatpayUtil (com.sandu.mobliepay, a WeChat Pay wrapper), which is not served here: only the members
// this project calls. There is no WeChat client here, so the payment request goes nowhere and nothing is paid; the
// app finds the order unpaid when it checks back with its server.
package com.sandu.mobliepay.wechat.pay;

import android.app.Activity;

public class WechatpayUtil {
    /** Hands the signed order to WeChat; returns whether a WeChat client took it (never, here). */
    public static boolean toPay(Activity activity, String appId, String partnerId, String prepayId, String nonceStr,
                                String timeStamp, String sign) {
        return false;
    }
}
