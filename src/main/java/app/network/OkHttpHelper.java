/*
 * Returns a new plain HttpRequestBuilder for a POST on each call.
 */
package app.network;

import app.net.http.HttpRequestBuilder;

/**
 * POST 请求的入口
 */
public final class OkHttpHelper {
    private OkHttpHelper() {
    }

    public static HttpRequestBuilder post() {
        return new HttpRequestBuilder();
    }
}
