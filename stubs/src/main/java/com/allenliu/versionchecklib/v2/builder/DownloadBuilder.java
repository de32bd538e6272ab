// Stand-in for CheckVersionLib (com.allenliu.versionchecklib), which is not served here: only the members this project calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the version request on a background thread and hands the body to the listener on the main
 * thread. When the listener returns UIData, an update dialog with its title and content is shown;
 * its confirm button opens the download URL.
 */
public class DownloadBuilder {

    private final RequestVersionBuilder requestBuilder;
    private final RequestVersionListener listener;

    DownloadBuilder(RequestVersionBuilder requestBuilder, RequestVersionListener listener) {
        this.requestBuilder = requestBuilder;
        this.listener = listener;
    }

    public void executeMission(final Context context) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request;
        try {
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            onFailure(main, e.getMessage());
            return;
        }
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DownloadBuilder.this.onFailure(main, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    if (!response.isSuccessful()) {
                        DownloadBuilder.this.onFailure(main, "HTTP " + response.code());
                        return;
                    }
                    final String body = response.body() != null ? response.body().string() : "";
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            UIData uiData = listener.onRequestVersionSuccess(DownloadBuilder.this, body);
                            if (uiData != null) {
                                showDialog(context, uiData);
                            }
                        }
                    });
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildRequest() {
        Request.Builder builder = new Request.Builder();
        if (requestBuilder.httpHeaders != null) {
            for (Map.Entry<String, Object> header : requestBuilder.httpHeaders.entrySet()) {
                builder.header(header.getKey(), String.valueOf(header.getValue()));
            }
        }
        if (requestBuilder.requestMethod == HttpRequestMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            if (requestBuilder.requestParams != null) {
                for (Map.Entry<String, Object> param : requestBuilder.requestParams.entrySet()) {
                    form.add(param.getKey(), String.valueOf(param.getValue()));
                }
            }
            return builder.url(requestBuilder.requestUrl).post(form.build()).build();
        }
        HttpUrl url = HttpUrl.get(requestBuilder.requestUrl);
        HttpUrl.Builder urlBuilder = url.newBuilder();
        if (requestBuilder.requestParams != null) {
            for (Map.Entry<String, Object> param : requestBuilder.requestParams.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return builder.url(urlBuilder.build()).get().build();
    }

    private void onFailure(Handler main, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestVersionFailure(message);
            }
        });
    }

    private static void showDialog(final Context context, final UIData uiData) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(uiData.getDownloadUrl())) {
                            return;
                        }
                        try {
                            // The library downloads the APK itself and offers to install it; this
                            // stub only hands the URL to whatever app on the device views it.
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl())));
                        } catch (ActivityNotFoundException ignored) {
                            // No app on the device opens the URL.
                        }
                    }
                })
                .show();
    }
}
