/*
 * Runs one prepared OkHttp request asynchronously and hands the outcome to an HttpCallback on the
 * main thread. Optional timeouts make execute derive a client from the shared one. On OkHttp's
 * worker thread, callback.parseResponse turns the body into the callback's type, and deliver then
 * posts onResponse or onError to the main looper. The id passed to the callback is always 0.
 * Cancelling the Call returned by getCall() suppresses any delivery that has not run yet.
 */
package app.net.http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.net.http.callback.HttpCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一次请求：异步执行，结果交给主线程的回调；取消了的请求不回调。
 */
public class HttpCall {
    /**
     * Shared by every HttpCall. Clients derived with newBuilder reuse its connection pool and
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Request request;
    /**
     * Timeouts are in milliseconds. Zero (the default) or a negative value keeps the shared
     * client's setting.
     */
    private long readTimeOut;
    private long writeTimeOut;
    private long connTimeOut;
    private Call call;

    HttpCall(Request request) {
        this.request = request;
    }

    public HttpCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    public HttpCall writeTimeOut(long millis) {
        writeTimeOut = millis;
        return this;
    }

    public HttpCall connTimeOut(long millis) {
        connTimeOut = millis;
        return this;
    }

    /** execute 之后才有 */
    public Call getCall() {
        return call;
    }

    public <T> void enqueue(HttpCallback<T> callback) {
        execute(callback);
    }

    public <T> void execute(HttpCallback<T> callback) {
        OkHttpClient client = CLIENT;
        // Example: readTimeOut(5000) alone builds a client with a five-second read timeout and the
        // shared write and connect timeouts.
        if (readTimeOut > 0 || writeTimeOut > 0 || connTimeOut > 0) {
            OkHttpClient.Builder builder = CLIENT.newBuilder();
            if (readTimeOut > 0) builder.readTimeout(readTimeOut, TimeUnit.MILLISECONDS);
            if (writeTimeOut > 0) builder.writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
            if (connTimeOut > 0) builder.connectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
            client = builder.build();
        }
        Handler main = new Handler(Looper.getMainLooper());
        // Each execute creates a new Call and replaces the field, so calling it twice sends the
        // request twice.
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) deliver(main, call, () -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // With no callback, the response is still closed so its connection is released.
                if (callback == null) {
                    response.close();
                    return;
                }
                T result;
                // Try-with-resources closes the body on every path. A non-2xx status becomes an
                // IOException such as "HTTP 404" and reaches onError like any parse failure.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = callback.parseResponse(body.string());
                } catch (Exception e) {
                    deliver(main, call, () -> callback.onError(call, e, 0));
                    return;
                }
                deliver(main, call, () -> callback.onResponse(result, 0));
            }
        });
    }

    /** 在主线程交给回调；到那时已取消的请求什么也不交 */
    private static void deliver(Handler main, Call call, Runnable delivery) {
        main.post(() -> {
            // The check runs on the main thread at delivery time, so a cancel made after the
            // response arrives still drops the result.
            if (!call.isCanceled()) delivery.run();
        });
    }
}
