/*
 * Runs as a JUnit test so the app can be started inside Robolectric and its home screen printed as
 * text. The server port comes from api.port, with 0 meaning any free port, and the server's URL is
 * published before any activity is built. The launch activity's location request is answered, and
 * the activity it started is followed into HomeActivity. After that screen's storage request is
 * answered, the test waits for the subject list and then walks the window's views. The server is
 * stopped in finally even when a step throws.
 */
package com.sunlands.usercenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sunlands.usercenter.ui.launching.LaunchingActivity;
import com.sunlands.usercenter.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.R;
import app.home.StoragePermissions;
import app.launching.LaunchPermissions;
import app.testing.Wait;
import stubs.ApiServer;

/**
 * The app's start (README), not a test: starts the API stand-in, launches LaunchingActivity under
 * Robolectric, grants (-Dapp.permissions=grant, the default) or refuses (deny) the permissions it
 * asks for, and prints what the screen it reaches shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Any value other than deny, including an unset property, grants.
        boolean grant = !"deny".equals(System.getProperty("app.permissions"));
        ApiServer server = ApiServer.start(Integer.getInteger("api.port", 0));
        System.setProperty("api.base.url", server.baseUrl());
        try {
            Activity launching = Robolectric.buildActivity(LaunchingActivity.class).setup().get();
            answer(launching, LaunchPermissions.locationPermissions, 1, grant);
            // The intent LaunchingActivity started; HomeActivity is built from it so it receives
            // the same extras.
            Intent next = shadowOf(launching).getNextStartedActivity();
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
            answer(home, StoragePermissions.storagePermissions, 0, grant);
            // Subjects arrive from the server asynchronously; printing earlier would show an empty
            // list.
            Wait.until(() -> ((ViewGroup) home.findViewById(R.id.home_subjects)).getChildCount() > 0);
            System.out.println("== " + home.getClass().getSimpleName() + " (permissions: "
                    + (grant ? "granted" : "refused") + ", API stand-in " + server.baseUrl() + ")");
            // Only the most recent toast is printed, if one appeared.
            if (ShadowToast.getLatestToast() != null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            print(home.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    // 像系统弹框那样回答权限请求
    private static void answer(Activity activity, String[] permissions, int requestCode, boolean grant) {
        // If the activity requested nothing there is nothing to answer.
        if (shadowOf(activity).getLastRequestedPermission() == null) return;
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting on the application as well makes later permission checks agree with the results
        // passed in.
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }

    // 按界面顺序打印可见的文字和图片
    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as EditText and Button are printed too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("[image " + view.getContentDescription() + "]");
        }
        // Children are visited depth-first in index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
