package app.net.http.callback;

import org.json.JSONObject;

/**
 * 响应体为 JSON 对象：onResponse(JSONObject, id)
 */
public abstract class JsonCallback implements HttpCallback<JSONObject> {
}
