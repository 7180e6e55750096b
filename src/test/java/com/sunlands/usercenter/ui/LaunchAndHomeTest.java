/*
 * Robolectric tests that drive the launch screen and the home screen against a stub API server,
 * which each test starts on a free port and publishes through the "api.base.url" system property.
 * The launch tests check which activity opens next, how many visitor-id requests reach the server,
 * and the toast or dialog for each answer to the permission request. The home tests check what the
 * home screen shows from server data and which activities its clicks start. Before each test the
 * preference singleton is dropped so that it is rebuilt for the current application.
 */
package com.sunlands.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sunlands.usercenter.questionbank.ExamWorkActivity;
import com.sunlands.usercenter.ui.homepage.ZenvetiaProtocolActivity;
import com.sunlands.usercenter.ui.launching.LaunchingActivity;
import com.sunlands.usercenter.ui.main.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.R;
import app.home.StoragePermissions;
import app.launching.LaunchPermissions;
import app.testing.Wait;
import app.util.AccountUtils;
import app.util.PreferenceHelper;
import app.util.SiteConfig;
import stubs.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndHomeTest {
    /**
     * Path of the visitor-id request, used to count how many times the stub server has received
     * it.
     */
    private static final String VISITOR = "/mobile_uc/visitor/getVisitorId.action";
    private ApiServer server;
    private Application app;

    @Before
    public void start() throws Exception {
        // Port 0 lets the stub take any free port, so the base URL has to be read back from the
        // server rather than fixed.
        server = ApiServer.start(0);
        // Set before any activity is built, so the base URL is already in place when the screens
        // send their first requests.
        System.setProperty("api.base.url", server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        PreferenceHelper.instance = null; // its file belongs to the previous test's application
    }

    @After
    public void stop() {
        // Stopping the stub after every test means each test starts with its own server and an
        // empty record of received requests.
        server.stop();
    }

    /**
     * setup() takes the activity through create, start and resume, so every call is a complete new
     * launch.
     */
    private LaunchingActivity launch() {
        return Robolectric.buildActivity(LaunchingActivity.class).setup().get();
    }

    /**
     * getNextStartedActivity takes the intent off Robolectric's queue, so a second call sees the
     * next start. If nothing was started, this fails with an exception rather than an assertion.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void grantedLaunchStoresVisitorIdOnceAndOpensHome() {
        // With the location permissions granted up front, the launch goes straight on to the home
        // screen without asking.
        shadowOf(app).grantPermissions(LaunchPermissions.locationPermissions);
        LaunchingActivity activity = launch();
        assertEquals(HomeActivity.class.getName(), next(activity));
        // The visitor id arrives from the stub asynchronously, so the test waits for it to be
        // stored before checking it is "1".
        Wait.until(() -> !AccountUtils.getVisitId(app).isEmpty());
        assertEquals("1", AccountUtils.getVisitId(app));
        // A second launch followed by two seconds of main-looper time gives any repeated request a
        // chance to happen. A count of 1 then shows that the stored id is reused.
        launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, server.received(VISITOR).size());
    }

    @Test
    public void visitorErrorIsRetriedOnce() throws Exception {
        // A handler that returns null leaves the visitor request with no usable reply.
        server.route(VISITOR, (params, body) -> null);
        launch();
        Wait.until(() -> server.received(VISITOR).size() == 1);
        // Three rounds of real sleep plus two seconds of looper time let a retry scheduled on the
        // main looper and its network reply both finish. The expected total of 2 is the first
        // request plus one retry, and the visit id stays empty.
        for (int i = 0; i < 3; i++) {
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertEquals(2, server.received(VISITOR).size());
        assertEquals("", AccountUtils.getVisitId(app));
    }

    @Test
    public void deniedRationaleAndNeverAskAgainStillOpenHome() {
        LaunchingActivity activity = launch();
        // Nothing is granted, so the launch asks for permissions with request code 1, which the
        // simulated results below reuse.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        // One denial for each requested location permission.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        activity.onRequestPermissionsResult(1, LaunchPermissions.locationPermissions, denied);
        assertEquals("定位和电话权限已被禁止，可在系统设置中开启", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next(activity));

        // Making the rationale flag true for the first permission makes the next launch show the
        // explanation dialog instead of asking directly.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(LaunchPermissions.locationPermissions[0], true);
        activity = launch();
        // The negative button turns the request down, and the launch still moves on to the home
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dismiss listener runs from the queue
        assertEquals("未获得定位和电话权限", ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity.class.getName(), next(activity));

        activity = launch();
        // The positive button asks again with the same request code and leaves the activity
        // running, so the permission result can still arrive.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(activity.isFinishing()); // proceeding does not cancel
        // Resetting the toast record means the check below sees only the toast raised by this
        // denial.
        ShadowToast.reset();
        activity.onRequestPermissionsResult(1, LaunchPermissions.locationPermissions, denied);
        assertEquals("未获得定位和电话权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeShowsAdvertisementProvinceSubjectsAndOpensExamAndProtocol() {
        // Granting storage up front keeps the home screen from asking for it, so its content loads
        // at once.
        shadowOf(app).grantPermissions(StoragePermissions.storagePermissions);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout subjects = home.findViewById(R.id.home_subjects);
        // Subject rows are added once the stub replies; the stub's default data gives two rows.
        Wait.until(() -> subjects.getChildCount() == 2);
        assertEquals("北京", ((TextView) home.findViewById(R.id.home_province)).getText().toString());
        assertEquals("中国近现代史纲要", ((TextView) subjects.getChildAt(1).findViewById(R.id.home_subject_name)).getText().toString());
        // The advertisement image URL is exposed as the view's content description and is built
        // from the stub's base URL.
        assertEquals(server.baseUrl() + "/img/gift.png", home.findViewById(R.id.home_ad_gift).getContentDescription());
        assertEquals("zk-site-01", SiteConfig.Companion.getSiteId());

        // The exam button on the second subject row starts the exam activity with node id 2, exam
        // mode and the matrix question status.
        subjects.getChildAt(1).findViewById(R.id.home_subject_exam).performClick();
        Intent exam = shadowOf(home).getNextStartedActivity();
        assertEquals(ExamWorkActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(2, exam.getIntExtra(ExamWorkActivity.EXTRA_NODE_ID, 0));
        assertEquals(ExamWorkActivity.MODE_EXAM, exam.getIntExtra(ExamWorkActivity.EXTRA_MODE, 0));
        assertEquals("MATRIX_QUESTION", exam.getStringExtra(ExamWorkActivity.EXTRA_QUESTION_STATUS));

        home.findViewById(R.id.home_protocol).performClick();
        assertEquals(ZenvetiaProtocolActivity.class.getName(), next(home));
    }

    @Test
    public void homeShowsSubjectsErrorForAnUnknownPair() {
        // A stored default major with majorId 3 gives a pair the stub does not know, so the
        // subjects request fails and a single error row is shown.
        AccountUtils.setHomeLearnDefaultMajorJson(app, "{\"majorId\":3}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout subjects = home.findViewById(R.id.home_subjects);
        Wait.until(() -> subjects.getChildCount() == 1);
        assertEquals("广东", ((TextView) home.findViewById(R.id.home_province)).getText().toString());
        assertEquals("科目加载失败", ((TextView) subjects.getChildAt(0)).getText().toString());
        // The subjects request carries provinceId "44", which goes with the province name shown
        // above.
        assertEquals("44", server.received("/rest/matrix/subject").get(0).get("provinceId"));
        // A denial for request code 0 on the storage permission brings up the toast that points to
        // system settings.
        home.onRequestPermissionsResult(0, StoragePermissions.storagePermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("存储权限已被禁止，可在系统设置中开启", ShadowToast.getTextOfLatestToast());
    }
}
