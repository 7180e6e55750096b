package app.core.base.net.http.callback;

/**
 * 协议接口的回调：响应体为 JSON 对象
 */
public abstract class ProtocolObjectCallback extends ObjectCallback {
}
