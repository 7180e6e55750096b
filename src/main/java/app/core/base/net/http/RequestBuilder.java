/*
 * Adds a chainable setUrl that returns this subtype, on top of the POST building in
 * HttpRequestBuilder.
 */
package app.core.base.net.http;

import app.net.http.HttpRequestBuilder;

/**
 * 请求构造
 */
public class RequestBuilder extends HttpRequestBuilder {
    public RequestBuilder setUrl(String url) {
        url(url);
        return this;
    }
}
