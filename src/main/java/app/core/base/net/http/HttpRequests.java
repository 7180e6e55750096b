/*
 * Hands out a fresh RequestBuilder on each call, so requests share no builder state.
 */
package app.core.base.net.http;

/**
 * 请求的入口
 */
public final class HttpRequests {
    private HttpRequests() {
    }

    public static RequestBuilder newRequest() {
        return new RequestBuilder();
    }
}
