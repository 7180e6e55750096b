/*
 * Adapts HttpCallback for JSON array bodies. Type resolution in HttpCallback finds JSONArray from
 * the implements clause, and each parsed array is forwarded to onSuccess.
 */
package app.core.base.net.http.callback;

import org.json.JSONArray;

import app.net.http.callback.HttpCallback;

/**
 * 响应体为 JSON 数组：onSuccess(JSONArray, id)
 */
public abstract class ArrayCallback implements HttpCallback<JSONArray> {

    public abstract void onSuccess(JSONArray response, int id);

    @Override
    public void onResponse(JSONArray response, int id) {
        onSuccess(response, id);
    }
}
