/*
 * OkHttp interceptor that copies each non-empty entry of the shared Http header map onto every
 * outgoing request and logs the added pairs before passing the request on.
 */
package com.valbeto.frame.base.utils.http;

import android.text.TextUtils;

import com.valbeto.frame.base.utils.Logger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        Request.Builder builder = origin.newBuilder();
        String s = "";
        // Non-null here because Http's constructor fills the map before it installs this
        // interceptor.
        Map<String, String> header = Http.getHeaderMap();
        for (String key : header.keySet()) {
            String val = header.get(key);
            if (val != null && !TextUtils.isEmpty(val)) {//过滤空白元素
                s += key + "===>" + val + "\n";
                builder.addHeader(key, val);
            }
        }
        Logger.e("RequestHeader", s);
        return chain.proceed(builder.build());
    }
}
