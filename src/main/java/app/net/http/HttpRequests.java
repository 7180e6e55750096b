/*
 * Entry point for requests built with typed helpers; each call returns a new Builder.
 */
package app.net.http;

import android.content.Context;

/**
 * 请求的入口（首页接口用）
 */
public final class HttpRequests {
    private HttpRequests() {
    }

    public static Builder newRequest() {
        return new Builder();
    }

    public static class Builder extends HttpRequestBuilder {
        public Builder setUrl(String url) {
            url(url);
            return this;
        }

        /**
         * addIntParam and addObjectParam both go through addParam, so every value is sent as its
         * string form.
         */
        public Builder addIntParam(String key, int value) {
            addParam(key, value);
            return this;
        }

        public Builder addObjectParam(String key, Object value) {
            addParam(key, value);
            return this;
        }

        /**
         * The context becomes the request tag.
         */
        public Builder withContext(Context context) {
            tag(context);
            return this;
        }
    }
}
