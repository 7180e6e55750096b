/*
 * Unwraps a code/msg/data envelope before the usual type-based parsing.
 */
package app.net.json;

import org.json.JSONObject;

import java.io.IOException;

import app.net.http.callback.HttpCallback;

/**
 * 响应体 {"code","msg","data"}：isSuccessCode(code) 时 data 用 Gson 解析成 T 交给 onSuccess，否则以 msg 走 onError
 */
public abstract class ResponseCallback<T> implements HttpCallback<T> {

    public abstract boolean isSuccessCode(String code);

    public abstract void onSuccess(T response, int id);

    @Override
    public T parseResponse(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        // A missing code reaches isSuccessCode as null. A failed check throws, so HttpCall reports
        // it through onError with msg as the message, which is empty when msg is absent.
        if (!isSuccessCode(json.optString("code", null))) {
            throw new IOException(json.optString("msg"));
        }
        Object data = json.opt("data");
        // Example: {"code":"0","data":{"id":3}} with isSuccessCode("0") true parses {"id":3} as T.
        // With no data key, the result is null.
        return data == null ? null : HttpCallback.super.parseResponse(data.toString());
    }

    @Override
    public void onResponse(T response, int id) {
        onSuccess(response, id);
    }
}
