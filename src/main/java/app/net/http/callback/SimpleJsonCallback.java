package app.net.http.callback;

/**
 * 响应体为 JSON 对象（类形式）
 */
public abstract class SimpleJsonCallback implements JsonResponseCallback {
}
