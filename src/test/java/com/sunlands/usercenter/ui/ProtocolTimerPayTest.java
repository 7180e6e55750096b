/*
 * Robolectric tests for three areas: the protocol page filled from stub server data, the duration
 * reports of the live-room view model timed on the main looper, and the pay helper's checks before
 * it sends a trade request. Each test runs against a fresh stub server, published through
 * "api.base.url", and a preference singleton rebuilt for the current application. The protocolPage
 * helper stores a user id first, since that id selects which stub data the page receives, and then
 * waits for the asynchronous fill.
 */
package com.sunlands.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelStore;

import com.sunlands.usercenter.ui.homepage.ZenvetiaProtocolActivity;
import com.sunlands.usercenter.ui.live.vmodel.VerticalLiveRoomViewModel;
import com.zenvetia.core.utils.pay.PayReqParam;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.R;
import app.pay.order.PayHelper;
import app.pay.order.PayResultListener;
import app.testing.Wait;
import app.tracking.events.TrackingListener;
import app.util.PreferenceHelper;
import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProtocolTimerPayTest {
    /**
     * Path of the trade request; the pay test checks that it is never sent when a local check
     * fails.
     */
    private static final String TRADE = "/tradeApi/trade/paySingle";
    private ApiServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.instance = null; // its file belongs to the previous test's application
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The user id is written before the page is built. The wait ends only when the licence list
     * has the expected number of lines and the periods text is not empty, because both arrive
     * asynchronously.
     */
    private ZenvetiaProtocolActivity protocolPage(String userId, int licenceLines) {
        PreferenceHelper.getInstance(app).putString("userId", userId);
        ZenvetiaProtocolActivity page = Robolectric.buildActivity(ZenvetiaProtocolActivity.class).setup().get();
        Wait.until(() -> text(page, R.id.protocol_license_types).split("\n").length == licenceLines
                && !text(page, R.id.protocol_periods).isEmpty());
        return page;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void protocolPageShowsEachSectionAndChecksEmails() {
        ZenvetiaProtocolActivity page = protocolPage("1001", 3);
        assertEquals("自考学历提升服务协议\nstudent@example.com", text(page, R.id.protocol_info));
        assertEquals("已完成考试\nZK20240001 自考本科·汉语言文学\n已报名考试\nZK20240002 自考专科·行政管理",
                text(page, R.id.protocol_orders));
        assertEquals("已报名考次 2024年10月\n已完成考次 2024年4月", text(page, R.id.protocol_periods));
        assertEquals("身份证\n护照\n港澳居民来往内地通行证", text(page, R.id.protocol_license_types));

        // The email check accepts dots, hyphens and underscores, as well as a two-level domain.
        assertTrue(page.presenter.isValidEmail("a.b-c_1@mail.example.cn"));
        // The rejected cases are a missing "@", a domain without a dot, an upper-case top-level
        // domain and a space. Every rejection must raise its own toast, so the toast record is
        // reset before each one.
        for (String bad : new String[]{"no-at.example.com", "a@b", "a@example.COM", "a b@example.com"}) {
            ShadowToast.reset();
            assertFalse(bad, page.presenter.isValidEmail(bad));
            assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        }

        page = protocolPage("1002", 3); // no signOrderList: the orders stay empty, the rest is shown
        assertEquals("", text(page, R.id.protocol_orders));
        assertEquals("已报名考次 2025年4月\n已完成考次 ", text(page, R.id.protocol_periods));
        assertEquals("自考学历提升服务协议\nother@example.com", text(page, R.id.protocol_info));
    }

    @Test
    public void viewModelReportsAt5Then10Then60SecondSteps() {
        List<long[]> spans = new ArrayList<>();
        // The listener records each enter and leave time pair and ignores the other event reports.
        TrackingListener listener = new TrackingListener() {
            @Override
            public void reportDuration(String pageType, String pageName, long enterTime, long leaveTime) {
                spans.add(new long[]{enterTime, leaveTime});
            }

            @Override
            public void report(int eventType, int code, String page, TrackingListener.ReportData data) {
            }
        };
        ViewModelStore store = new ViewModelStore();
        // Putting the model in a store lets store.clear() end it later, the way a screen would
        // when it closes.
        store.put("live", new VerticalLiveRoomViewModel(listener));
        // Each pair is {seconds to advance, total reports expected}. Across the cumulative times
        // this gives none by 4 s, the first at 5 s, 11 by 55 s, still 11 at 60 s, 12 at 70 s, 34
        // at 300 s, still 34 at 359 s, 35 at 360 s and 36 at 420 s.
        int[][] steps = {{4, 0}, {1, 1}, {50, 11}, {5, 11}, {10, 12}, {230, 34}, {59, 34}, {1, 35}, {60, 36}};
        for (int[] step : steps) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(step[0]));
            assertEquals(step[1], spans.size());
        }
        assertEquals(1000, spans.get(0)[1] - spans.get(0)[0]);
        // Each span starts where the previous one ended, so the reported durations cover the
        // looper time without gaps or overlaps.
        for (int i = 1; i < spans.size(); i++) assertEquals(spans.get(i - 1)[1], spans.get(i)[0]);
        // After the store is cleared, ten more minutes pass with no new report, which shows that
        // the timer stopped with the model.
        store.clear();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals(36, spans.size());
    }

    @Test
    public void startPayChecksThenReportsStartOrFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        PayResultListener listener = new PayResultListener() {
            @Override
            public void onPayStart() {
                events.add("start");
            }

            @Override
            public void onPayFail(String message) {
                events.add("fail " + message);
            }
        };
        // The Alipay method with amount 99 is first tried while no Alipay package is installed, so
        // the helper stops with the "not installed" toast.
        PayReqParam param = new PayReqParam();
        param.payMethodCode = "FM_ALIPAY";
        param.payAmountInput = "99";
        new PayHelper().startPay(activity, param, listener, null);
        assertEquals("支付宝未安装，请安装后重试。", ShadowToast.getTextOfLatestToast());

        // Installing this package lets the helper get past the installed check.
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(app.getPackageManager()).installPackage(alipay);
        // A zero amount is rejected locally with a toast: no trade request is sent and the
        // listener hears nothing.
        param.payAmountInput = "0";
        new PayHelper().startPay(activity, param, listener, null);
        assertEquals("支付金额不能为0", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received(TRADE).isEmpty());
        assertTrue(events.isEmpty());

        // A valid amount sends the trade request; onPayStart arrives asynchronously, hence the
        // wait.
        param.payAmountInput = "99";
        new PayHelper().startPay(activity, param, listener, null);
        Wait.until(() -> events.size() == 1);
        assertEquals("start", events.get(0));

        // An unsupported method code is reported through onPayFail with its message, not through a
        // toast.
        param.payMethodCode = "FM_UNIONPAY";
        new PayHelper().startPay(activity, param, listener, null);
        Wait.until(() -> events.size() == 2);
        assertEquals("fail 不支持的支付方式", events.get(1));
    }
}
