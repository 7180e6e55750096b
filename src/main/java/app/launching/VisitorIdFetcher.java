/*
 * Obtains a visitor id from the server when none is stored, saves it, sets it as the crash-report
 * user id and sends a statistics report. Construction starts the first request. Each failed
 * request schedules another attempt one second later, and retryCount caps the total.
 */
package app.launching;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.sunlands.usercenter.ui.launching.LaunchingActivity;
import com.tencent.bugly.crashreport.CrashReport;

import app.core.base.net.ApiUrls;
import app.core.base.net.http.HttpRequests;
import app.core.base.net.http.RequestBuilder;
import app.core.base.net.http.callback.ObjectCallback;
import app.core.base.stats.StatisticsReporter;
import app.util.AccountUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class VisitorIdFetcher {

    public LaunchingActivity activity;

    public int retryCount = 0;

    public VisitorIdFetcher(LaunchingActivity activity) {
        this.activity = activity;
        fetchVisitorId();
    }

    public final void fetchVisitorId() {
        Context context = activity;

        String visitId = AccountUtils.getVisitId(context);
        //已有visit_id时不再获取
        if (!TextUtils.isEmpty(visitId)) {
            return;
        }

        // retryCount rises by one on each error, so the values 0, 1 and 2 allow the first request
        // and two retries, three in all, before this stops.
        if (retryCount > 1) return;

        ObjectCallback objectCallback = new ObjectCallback() {
            @Override
            public void onSuccess(JSONObject response, int id) {
                if (response == null) return;
                try {
                    // The id comes back as an integer under resultMessage. A missing or
                    // non-numeric value lands in the catch, and nothing is stored.
                    int visitorId = response.getInt("resultMessage");
                    AccountUtils.setVisitId(context, String.valueOf(visitorId));
                    //设置Bugly的用户id
                    CrashReport.setUserId(String.valueOf(visitorId));
                    StatisticsReporter.INSTANCE.report(context,
                            AccountUtils.getXiaomiPushRegId(context), visitorId, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A null exception ends the attempt without a retry.
                if(e==null) return;
                retryCount++;
                // 获取 visitorId 失败后重试
                new Handler().postDelayed(() -> {
                    fetchVisitorId();
                }, 1000);
            }
        };

        // 请求
        RequestBuilder request = HttpRequests.newRequest();
        request.setUrl(ApiUrls.visitorIdUrl);
        request.tag(context);
        request.build().enqueue(objectCallback);
    }
}
