package com.valbeto.frame.base.utils.http;

import com.valbeto.frame.base.utils.Logger;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class RequestLogInterceptor implements Interceptor {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        // Proceeds first, so the log pairs each request with its response and includes failures
        // only when a response is returned.
        Response response = chain.proceed(request);

        RequestBody requestBody = request.body();
        ResponseBody responseBody = response.body();
        // bytes() reads the whole body into memory and closes it, which is why a new body is
        // built below.
        byte[] rspBytes = responseBody.bytes();
        String rspBody = new String(rspBytes, UTF8);
        String msg = request.method() + " " + request.url();
        if (requestBody != null) {
            Buffer requestBuffer = new Buffer();
            // Copying the request body into a buffer leaves the original unread, which is safe
            // here because it was already sent.
            requestBody.writeTo(requestBuffer);
            msg += ("\n" + requestBuffer.readString(UTF8));
        }
        msg += " " + rspBody;

        Logger.e("RequestLogInterceptor", msg);

        // the body was consumed above, so hand a fresh copy downstream
        response = response.newBuilder()
                .body(ResponseBody.create(responseBody.contentType(), rspBytes))
                .build();

        return response;
    }

}
