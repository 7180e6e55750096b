package app.net.json;

/**
 * 请求的配置
 */
public final class RequestConfig {
    private RequestConfig() {
    }

    /** 响应体的格式 */
    public enum DataType {
        /** 通用格式 {"code","msg","data"}，由 ResponseCallback 读取 */
        CommonType
    }
}
