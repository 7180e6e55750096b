/*
 * Starts a local ApiServer for each test and points the api.base.url system property at it. Then,
 * in each test, it sends requests through one of the program's request builders. Every callback
 * funnels into record, which stores the value and whether it ran on the main looper. awaitResult
 * pumps the main looper until such a pair arrives, checks the thread flag and clears the list, so
 * each request is awaited before the next one is sent. Routes registered on the server decide what
 * each path returns, and server.received exposes the parameters each request carried.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.core.base.net.http.RequestBuilder;
import app.core.base.net.http.callback.ArrayCallback;
import app.core.base.net.http.callback.ObjectCallback;
import app.net.http.HttpCall;
import app.net.http.HttpManager;
import app.net.http.HttpRequests;
import app.net.http.callback.EntityCallback;
import app.net.http.callback.JsonResponseCallback;
import app.net.json.RequestConfig;
import app.net.json.RequestFactory;
import app.net.json.ResponseCallback;
import app.network.OkHttpHelper;
import app.network.callback.JsonCallback;
import app.testing.Wait;
import okhttp3.Call;
import stubs.ApiServer;

/** Each builder family against the stand-in: value or error reaches the right callback on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {
    /**
     * Started on a free port in setUp and stopped in tearDown, so routes and logged requests never
     * carry over between tests.
     */
    private ApiServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /** What the callbacks saw: the value or the exception, and whether they ran on the main thread. */
    private final List<Object> got = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 requests any free port, so the URL must be read back through baseUrl rather than
        // built here.
        server = ApiServer.start(0);
        // Code that builds URLs from the api.base.url property now reaches this server; tearDown
        // clears it again so a later test cannot reach a stopped one.
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("api.base.url");
    }

    /**
     * Always appends a pair: the value first, then true only when called on the main looper's
     * thread.
     */
    private void record(Object value) {
        got.add(value);
        got.add(Looper.myLooper() == Looper.getMainLooper());
    }

    /**
     * Waits by idling the main looper until a pair is present, fails if the callback ran off the
     * main thread, and returns the value; clearing afterwards means the next wait starts from an
     * empty list.
     */
    private Object awaitResult() {
        Wait.until(() -> got.size() >= 2);
        assertEquals(true, got.get(1));
        Object value = got.get(0);
        got.clear();
        return value;
    }

    /**
     * Records the parsed body on success and the exception on error, so a test tells them apart by
     * type.
     */
    private JsonResponseCallback jsonCallback() {
        return new JsonResponseCallback() {
            @Override
            public void onSuccess(JSONObject response, int id) {
                record(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                record(e);
            }
        };
    }

    @Test
    public void httpManagerSendsParamsAsTextAndHandsErrorsToOnError() throws Exception {
        // Echoes the received parameters back as a JSON object, showing exactly how each parameter
        // was encoded on the wire.
        server.route("/echo", (params, body) -> new JSONObject(params).toString());
        HttpManager.Builder builder = HttpManager.post();
        builder.url(server.baseUrl() + "/echo");
        builder.addParam("n", 7);
        builder.addParam("answerList", new JSONArray("[{\"a\":1},\"b\"]"));
        builder.bindContext(context);
        builder.build().execute(jsonCallback());
        JSONObject echo = (JSONObject) awaitResult();
        // The int 7 comes back as the string "7": parameters travel as text.
        assertEquals("7", echo.getString("n"));
        // The JSONArray is sent as its JSON text in a single parameter, not expanded into several
        // fields.
        assertEquals("[{\"a\":1},\"b\"]", echo.getString("answerList"));

        // an HTTP error status (unknown path)
        HttpManager.Builder missing = HttpManager.post();
        // A path with no scheme or host; the test relies on it being resolved against the server,
        // which answers 404, so onError gets an exception whose text carries the status.
        missing.url("/no/such/path");
        missing.build().execute(jsonCallback());
        assertTrue(awaitResult().toString().contains("404"));
    }

    @Test
    public void okHttpHelperReportsToTheStandInOrFailsWhenUnreachable() {
        // Unlike the other callbacks, onError here also checks that a Call object is handed over
        // when the request fails.
        JsonCallback callback = new JsonCallback() {
            @Override
            public void onResponse(JSONObject response, int id) {
                record(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                assertNotNull(call);
                record(e);
            }
        };
        // getBaseUrl is called when the request is built, so here it returns the server URL set in
        // setUp.
        OkHttpHelper.post().url(ApiConfig.getBaseUrl() + "/common/reportQuestionError")
                .addParam("studentId", 3).addParam("questionId", 9)
                .addParam("errorLabels", "答案错误").addParam("errorDetail", "x").tag(context)
                .build().execute(callback);
        // Expects the server's default reply for this path to carry rs equal to 1.
        assertEquals(1, ((JSONObject) awaitResult()).optInt("rs"));
        // received lists the parameter maps of each request to a path in arrival order; the
        // non-ASCII label must arrive unchanged.
        Map<String, String> sent = server.received("/common/reportQuestionError").get(0);
        assertEquals("答案错误", sent.get("errorLabels"));

        // Nothing listens on port 1 of the loopback host, so the connection is refused; the test
        // relies on getBaseUrl reading the property again for the next request.
        System.setProperty("api.base.url", "http://127.0.0.1:1");
        OkHttpHelper.post().url(ApiConfig.getBaseUrl() + "/common/reportQuestionError").build().execute(callback);
        // A connection failure reaches onError, not onResponse.
        assertTrue(awaitResult() instanceof Exception);
    }

    @Test
    public void entityCallbackParsesItsTypeArgumentAndUnparsableBodiesFail() {
        // Returns a JSON array of the two parameters, e.g. a=4 and b=5 give the body [4,5].
        server.route("/pair", (params, body) -> "[" + params.get("a") + "," + params.get("b") + "]");
        // The List<Integer> type argument is what the callback parses the body into.
        EntityCallback<List<Integer>> callback = new EntityCallback<List<Integer>>() {
            @Override
            public void onResponse(List<Integer> response, int id) {
                record(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                record(e);
            }
        };
        HttpRequests.Builder builder = HttpRequests.newRequest();
        // A relative URL with no leading slash, resolved against the configured base URL.
        builder.setUrl("pair");
        builder.addIntParam("a", 4);
        builder.addObjectParam("b", 5);
        builder.withContext(context);
        HttpCall call = builder.build();
        // Timeouts are set on the built call, after build and before execute.
        call.readTimeOut(5000L);
        call.writeTimeOut(5000L);
        call.connTimeOut(5000L);
        call.execute(callback);
        // The body [4,5] must arrive as a list of Integers, not as raw JSON.
        assertEquals(Arrays.asList(4, 5), awaitResult());
        // The context given to withContext becomes the OkHttp request's tag, the same instance,
        // which getCall exposes once the call has run.
        assertSame(context, call.getCall().request().tag());

        HttpRequests.Builder broken = HttpRequests.newRequest();
        broken.setUrl("pair");
        // Only a is given, so the route builds [{,null] because params.get("b") is null; that body
        // cannot be parsed into the list, so onError receives the exception.
        broken.addObjectParam("a", "{");
        broken.build().execute(callback);
        assertTrue(awaitResult() instanceof Exception);
    }

    @Test
    public void coreRequestsResolveRelativeUrlsForObjectsAndArrays() {
        // The core module's builder, written with its full name because this package's
        // HttpRequests is imported under the same simple name.
        RequestBuilder request = app.core.base.net.http.HttpRequests.newRequest();
        // No route is registered for this path, so the reply is the server's default one, which
        // must contain resultMessage.
        request.setUrl("mobile_uc/visitor/getVisitorId.action");
        request.tag(context);
        // Only onSuccess is overridden, so a failure would record nothing and awaitResult would
        // fail after ten seconds.
        request.build().enqueue(new ObjectCallback() {
            @Override
            public void onSuccess(JSONObject response, int id) {
                record(response);
            }
        });
        assertTrue(((JSONObject) awaitResult()).has("resultMessage"));

        // n=8 yields the body [8], read back below with optInt(0).
        server.route("/list", (params, body) -> "[" + params.get("n") + "]");
        RequestBuilder list = app.core.base.net.http.HttpRequests.newRequest();
        // This path keeps its leading slash, so both relative forms are exercised.
        list.setUrl("/list");
        list.addParam("n", 8);
        list.build().enqueue(new ArrayCallback() {
            @Override
            public void onSuccess(JSONArray response, int id) {
                record(response);
            }
        });
        assertEquals(8, ((JSONArray) awaitResult()).optInt(0));
    }

    /**
     * Minimal body type: its name goes out in the request's JSON and decides the reply's code.
     */
    static class Payload {
        String name;
    }

    @Test
    public void responseCallbackPassesDataOnlyForASuccessCode() {
        // the body is sent as JSON; the answer's code is the one the body asks for
        server.route("/trade", (params, body) -> {
            JSONObject request = new JSONObject(body);
            // data.name is filled from the platform parameter, which the test expects
            // addCommonParams to set to android.
            return new JSONObject().put("code", request.getString("name")).put("msg", "失败")
                    .put("data", new JSONObject().put("name", params.get("platform"))).toString();
        });
        ResponseCallback<Payload> callback = new ResponseCallback<Payload>() {
            @Override
            public boolean isSuccessCode(String code) {
                return "1".equals(code);
            }

            @Override
            public void onSuccess(Payload response, int id) {
                record(response);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                record(e);
            }
        };
        // Sends one success and one failure through the same callback; awaiting each result before
        // the next send keeps them apart.
        for (String code : new String[]{"1", "0"}) {
            Payload payload = new Payload();
            payload.name = code;
            RequestFactory.Builder builder = RequestFactory.create();
            builder.url("trade");
            builder.addCommonHeaders();
            builder.addCommonParams();
            // The Payload is serialized into the JSON body that the route parses.
            builder.body(payload);
            builder.responseType(RequestConfig.DataType.CommonType);
            builder.build().execute(callback);
            Object result = awaitResult();
            if (code.equals("1")) {
                // On success the callback receives data parsed into a Payload, so its name is the
                // platform value, not the code that was sent.
                assertEquals("android", ((Payload) result).name);
            } else {
                // On failure the exception message is the reply's msg field.
                assertEquals("失败", ((Exception) result).getMessage());
            }
        }
    }
}
