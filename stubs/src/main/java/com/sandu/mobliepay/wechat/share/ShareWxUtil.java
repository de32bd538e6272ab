// Stand-in for ShareWxUtil (com.sandu.mobliepay, a WeChat share wrapper), which is not served here: only the members
// this project calls. There is no WeChat client here, so nothing is shared.
package com.sandu.mobliepay.wechat.share;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareWxUtil {
    public ShareWxUtil(Context context, String appId) {
    }

    /** Shares a web page to a chat (scene 0) or Moments (scene 1); returns whether WeChat took it (never, here). */
    public boolean sendWebUrl(String url, String title, String description, Bitmap thumb, int scene) {
        return false;
    }
}
