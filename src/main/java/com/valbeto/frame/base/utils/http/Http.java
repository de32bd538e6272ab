/*
 * Holds one process-wide Retrofit instance built over OkHttp with 10-second timeouts, no retry on
 * connection failure, request logging, a shared header map and optionally a cache interceptor.
 * initHttp must run before createApi or the header methods, and the header map lives in a static
 * field that the header interceptor reads on each request, so later changes apply to later calls.
 */
package com.valbeto.frame.base.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.valbeto.frame.base.utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 功  能：Http创建帮助类
 * ============================================================
 */
public class Http {

    private Retrofit mRetrofit;

    public static Http http;
    public static String baseUrl;
    //请求头
    private static Map<String, String> headerMap;

    public static Map<String, String> getHeaderMap() {
        return headerMap;
    }

    public static void addHeader(String key, String value) {
        if (headerMap == null) {
            Logger.e("Http", "请初始化网络请求工具");
            return;
        }
        headerMap.put(key, value);
    }

    public static void clearHeader(String key) {
        if (headerMap == null) {
            Logger.e("Http", "请初始化网络请求工具");
            return;
        }
        headerMap.remove(key);
    }

    private Http(Context context, boolean cacheInterceptor) {

        // With no base URL the constructor returns early, leaving mRetrofit unset.
        if (TextUtils.isEmpty(baseUrl)) {
            Logger.e("Http", "请设置服务器地址");
            return;
        }

        // Each construction replaces the map, so calling initHttp again drops all headers added
        // before.
        headerMap = new HashMap<>();

        //获取Client对象
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .addInterceptor(new RequestLogInterceptor())
                .addInterceptor(new RequestHeaderInterceptor());

        // Application interceptors run in the order added, so the cache interceptor comes after
        // logging and header injection.
        if (cacheInterceptor)
            builder.addInterceptor(new RequestCacheInterceptor());

        OkHttpClient okHttpClient = builder.build();

        //获取retrofit的实例
        mRetrofit = new Retrofit.Builder().client(okHttpClient)
                .baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create()).build();//使用Gson解析
    }

    public static void initHttp(Context context, String baseUrl, boolean cacheInterceptor) {
        Http.baseUrl = baseUrl;
        http = new Http(context, cacheInterceptor);
    }

    public static void initHttp(Context context, String baseUrl) {
        Http.baseUrl = baseUrl;
        http = new Http(context, false);
    }

    public static <T> T createApi(Class<T> clz) {
        if (http != null) {
            // Returns null when initHttp has not been called.
            return http.mRetrofit.create(clz);
        }
        return null;
    }
}
