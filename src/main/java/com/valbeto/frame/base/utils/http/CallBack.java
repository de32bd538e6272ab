/*
 * Adapts Retrofit callbacks for JsonResult envelopes into two hooks: success receives the
 * unwrapped data when the server code is ok, and fail receives either the server's code and
 * message or one of the negative local codes.
 */
package com.valbeto.frame.base.utils.http;

import com.valbeto.frame.base.utils.Logger;

import java.net.ConnectException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CallBack<T> implements Callback<JsonResult<T>> {

    /**
     * 服务器返回数据不完善
     */
    public static final int TYPE_SERVER_ERROR = -1;
    /**
     * 网络异常
     */
    public static final int TYPE_NETWORK_ERROR = -2;
    /**
     * 一般异常
     */
    public static final int TYPE_OPERATION_ERROR = -3;

    public abstract void success(T data);

    /**
     * code is an Object because it carries either a server String code or a boxed int constant.
     */
    public abstract void fail(Object code, String errMsg);

    @Override
    public void onResponse(Call<JsonResult<T>> call, Response<JsonResult<T>> response) {
        JsonResult<T> result = response.body();
        // Exceptions thrown by success or fail are caught below and only logged, not rethrown.
        try {

            // Retrofit returns a null body for non-2xx responses, which ends here as a server
            // error.
            if (result == null) {
                fail(TYPE_SERVER_ERROR, "服务器执行错误，请重试");
            } else if (result.isOk()) {
                success(result.getData());
            } else {
                fail(result.getCode(), result.getMsg());
            }

        } catch (Exception e) {
            Logger.e("Request CustomCallBack", e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<JsonResult<T>> call, Throwable t) {
        try {
            if (t instanceof ConnectException || t instanceof UnknownHostException) {
                fail(TYPE_NETWORK_ERROR, "网络错误，请检查本地网络");
            } else {
                fail(TYPE_OPERATION_ERROR, t.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
