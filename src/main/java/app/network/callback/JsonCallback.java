package app.network.callback;

/**
 * 响应体为 JSON 对象：onResponse(JSONObject, id)
 */
public abstract class JsonCallback extends app.net.http.callback.JsonCallback {
}
