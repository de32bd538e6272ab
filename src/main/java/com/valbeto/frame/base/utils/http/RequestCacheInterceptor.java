package com.valbeto.frame.base.utils.http;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network connection (NetworkUtil), a request is answered from the client's cache only
 * (FORCE_CACHE: a stored reply, or 504 when none is stored); online it goes out unchanged.
 */
public class RequestCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetworkUtil.INSTANCE.isConnection()) {
            // Only the cache control changes. FORCE_CACHE sets max-stale to the maximum, so even a
            // stale stored reply is used.
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }
}
