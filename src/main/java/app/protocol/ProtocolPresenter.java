/*
 * Loads the current user's protocol data and license types from the server, pushes the parsed
 * results into ZenvetiaProtocolActivity, and checks email addresses for it. Each fetch builds a
 * request tagged with the activity, enqueues it, and on success calls the matching setter on the
 * activity. Failures are shown as a toast carrying the exception message.
 */
package app.protocol;

import android.content.Context;

import com.zenvetia.core.greendao.entity.ProtocolLicenseTypeEntity;
import com.zenvetia.core.greendao.entity.ProtocolOrderEntity;
import com.sunlands.usercenter.ui.homepage.ZenvetiaProtocolActivity;

import app.core.base.net.http.HttpRequests;
import app.core.base.net.http.RequestBuilder;
import app.core.base.net.http.callback.ArrayCallback;
import app.core.base.net.http.callback.ProtocolObjectCallback;
import app.util.AccountUtils;
import app.util.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolPresenter {
    public ZenvetiaProtocolActivity activity; //V层

    public ProtocolPresenter(ZenvetiaProtocolActivity activity) {
        this.activity = activity;
    }

    public void fetchProtocolList() {
        Context context = activity;
        ProtocolObjectCallback protocolObjectCallback = new ProtocolObjectCallback() {
          @Override
          public void onSuccess(JSONObject response, int id) {
              // Three separate try blocks let each part of the response fail on a missing key
              // while the other parts are still delivered; a part that fails is simply not set.
              try {
                  activity.setProtocolInfo(response.getJSONObject("stuProtocolDTO"));
              } catch (JSONException e) {
              }
              try {
                  JSONArray mOrderJsonArray = response.getJSONArray("completeOrderList"); //已完成考试
                  JSONArray mSignOrderJsonArray = response.getJSONArray("signOrderList"); //已报名考试
                  // Completed and signed-up orders are parsed and passed together, so if either
                  // array is absent neither list is set.
                  activity.setOrderLists(ProtocolOrderEntity.parseJsonArray(mOrderJsonArray), ProtocolOrderEntity.parseJsonArray(mSignOrderJsonArray));
              } catch (JSONException e) {
              }
              try {
                  JSONArray mSignExamPeriods = response.getJSONArray("signExamPeriods"); //已报名考次的列表
                  JSONArray mCompleteExamPeriods = response.getJSONArray("completeExamPeriods"); //已完成考次的列表
                  activity.setExamPeriods(mSignExamPeriods, mCompleteExamPeriods);
              } catch (JSONException e) {

              }
          }

          @Override
          public void onError(Call call, Exception e, int id) {
              super.onError(call, e, id);
              ToastUtils.show(activity, e.getMessage());
          }
        };

        RequestBuilder request = HttpRequests.newRequest();
        request.setUrl("mobile_uc/my_protocol/queryProtocolListByUserId.action");
        request.addParam("userId", AccountUtils.getUserId(context));
        request.tag(context);
        request.build().enqueue(protocolObjectCallback);
    }

    public void fetchLicenseTypes() {
        Context context = activity;
        ArrayCallback arrayCallback = new ArrayCallback() {
            @Override
            public void onSuccess(JSONArray json, int id) {
                // A null array leaves the activity's license types as they were.
                if (json == null) {
                    return;
                }

                activity.setLicenseTypes(ProtocolLicenseTypeEntity.parseJsonArray(json));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                ToastUtils.show(activity, e.getMessage());
            }
        };
        RequestBuilder request = HttpRequests.newRequest();
        request.setUrl("mobile_uc/my_protocol/queryCertTypeList.action");
        request.tag(context);
        request.build().enqueue(arrayCallback);
    }

    //邮箱格式验证
    public boolean isValidEmail(String email) {
        String checkEmail = "^[a-zA-Z_0-9.-]{1,64}@([a-zA-Z0-9-]{1,200}\\.){1,5}[a-z]{1,6}$";
        Pattern pattern = Pattern.compile(checkEmail);
        Matcher matcher = pattern.matcher(email);
        if (!matcher.matches()) {
            // A failing address is reported to the user here, so callers only need the boolean.
            activity.showMessage("请输入正确的邮箱");
            return false;
        } else {
            return true;
        }
    }
}
