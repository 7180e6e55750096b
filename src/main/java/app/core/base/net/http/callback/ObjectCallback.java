package app.core.base.net.http.callback;

import app.net.http.callback.JsonResponseCallback;

/**
 * 响应体为 JSON 对象：onSuccess(JSONObject, id)
 */
public abstract class ObjectCallback implements JsonResponseCallback {
}
