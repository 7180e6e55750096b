/*
 * Turns the JSON-object result into an onSuccess call, so implementers only write onSuccess.
 */
package app.net.http.callback;

import org.json.JSONObject;

/**
 * 响应体为 JSON 对象
 */
public interface JsonResponseCallback extends HttpCallback<JSONObject> {

    void onSuccess(JSONObject response, int id);

    @Override
    default void onResponse(JSONObject response, int id) {
        onSuccess(response, id);
    }
}
