/*
 * Collects a URL, parameters, headers, an optional body and a tag, and build() turns them into an
 * HttpCall that always sends a POST. The relative URL is resolved against ApiConfig only when
 * build() runs, so the base URL current at that moment is used.
 */
package app.net.http;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import app.net.ApiConfig;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 唯一的请求构造：POST 表单参数；设了 body 时发 JSON（参数放到地址上）。相对地址按 ApiConfig.getBaseUrl() 解析。
 */
public class HttpRequestBuilder {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private String url;
    /**
     * Keeps insertion order. Adding an existing key replaces its value but keeps its first
     * position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Headers.Builder headers = new Headers.Builder();
    private Object body;
    private Object tag;

    public HttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** 任何值按字符串发送（JSONArray 为其文本） */
    public HttpRequestBuilder addParam(String key, Object value) {
        // A null value is sent as the text "null".
        params.put(key, String.valueOf(value));
        return this;
    }

    public HttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** 请求体：Gson 转成 JSON */
    public HttpRequestBuilder body(Object body) {
        this.body = body;
        return this;
    }

    protected HttpRequestBuilder header(String name, String value) {
        // set replaces any earlier value under the same name.
        headers.set(name, value);
        return this;
    }

    public HttpCall build() {
        HttpUrl.Builder address = resolve(url).newBuilder();
        RequestBody requestBody;
        if (body != null) {
            // With a JSON body, the parameters cannot share the body, so they move into the query
            // string in insertion order.
            for (Map.Entry<String, String> param : params.entrySet()) {
                address.addQueryParameter(param.getKey(), param.getValue());
            }
            requestBody = RequestBody.create(JSON, new Gson().toJson(body));
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            // With no parameters, this is an empty form body.
            requestBody = form.build();
        }
        return new HttpCall(new Request.Builder()
                .url(address.build())
                .headers(headers.build())
                .tag(tag)
                .post(requestBody)
                .build());
    }

    /** 完整地址原样使用；相对地址接在 ApiConfig.getBaseUrl() 之后 */
    static HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        if (absolute != null) return absolute;
        String base = ApiConfig.getBaseUrl();
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);
        return HttpUrl.get(base + (url.startsWith("/") ? url : "/" + url));
    }
}
