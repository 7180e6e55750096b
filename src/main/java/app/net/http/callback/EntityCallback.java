package app.net.http.callback;

/**
 * 响应体用 Gson 解析成子类类型参数给出的 T
 */
public abstract class EntityCallback<T> implements HttpCallback<T> {
}
