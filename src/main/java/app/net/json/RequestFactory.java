/*
 * Builds POST requests with shared defaults: addCommonHeaders asks for JSON responses, and
 * addCommonParams adds the platform parameter. When body() is set, these parameters go into the
 * query string instead of a form.
 */
package app.net.json;

import app.net.http.HttpRequestBuilder;

/**
 * JSON 请求体的请求（交易接口用）
 */
public final class RequestFactory {
    private RequestFactory() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static class Builder extends HttpRequestBuilder {
        public Builder addCommonHeaders() {
            header("Accept", "application/json");
            return this;
        }

        public Builder addCommonParams() {
            addParam("platform", "android");
            return this;
        }

        /** CommonType：响应按 {"code","msg","data"} 读取，这由回调 ResponseCallback 完成 */
        public Builder responseType(RequestConfig.DataType type) {
            return this;
        }
    }
}
