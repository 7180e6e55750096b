/*
 * Starts a form POST through a Builder whose bindContext stores the context as the request tag.
 */
package app.net.http;

import android.content.Context;

/**
 * POST 请求的入口
 */
public final class HttpManager {
    private HttpManager() {
    }

    public static Builder post() {
        return new Builder();
    }

    public static class Builder extends HttpRequestBuilder {
        public Builder bindContext(Context context) {
            tag(context);
            return this;
        }
    }
}
