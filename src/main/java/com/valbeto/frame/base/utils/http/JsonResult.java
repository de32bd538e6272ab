/*
 * Gson target for the server's code, data and msg envelope.
 */
package com.valbeto.frame.base.utils.http;

public class JsonResult<T> {
    public String code;
    public T data;
    public String msg;

    public Object getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isOk() {
        // A null code or any code other than "200" is a failure.
        return "200".equals(code);
    }
}
