/*
 * Robolectric tests of BaseActivity behaviour, run through ZenvetiaProtocolActivity. They cover
 * the custom action bar's layout and title, the loading dialog, the back button, and the badge
 * that depends on "api.base.url". assertApart checks two bar views for position and size after
 * layout.
 */
package com.zenvetia.core.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sunlands.usercenter.ui.homepage.ZenvetiaProtocolActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.R;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @After
    public void tearDown() {
        // The second test sets this property, so it is cleared after each test to keep other tests
        // from seeing that host.
        System.clearProperty("api.base.url");
    }

    /** Both are drawn, left before right, without overlapping, each with room for its text. */
    private static void assertApart(TextView left, TextView right) {
        int[] a = new int[2];
        int[] b = new int[2];
        // Window coordinates, so both views are compared in the same frame even if their parents
        // differ.
        left.getLocationInWindow(a);
        right.getLocationInWindow(b);
        assertTrue(left.getWidth() > 0 && right.getWidth() > 0);
        // The left view's right edge must not pass the right view's left edge.
        assertTrue(a[0] + left.getWidth() <= b[0]);
        for (TextView v : new TextView[]{left, right}) {
            // The height inside the padding must hold at least one line, so the text is not
            // clipped vertically.
            assertTrue(v.getHeight() - v.getPaddingTop() - v.getPaddingBottom() >= v.getLineHeight());
        }
    }

    @Test
    public void customBarTitleLoadingAndBack() {
        try (ActivityController<ZenvetiaProtocolActivity> c = Robolectric.buildActivity(ZenvetiaProtocolActivity.class).setup()) {
            ZenvetiaProtocolActivity activity = c.get();
            // The bar layout has to be installed as the support action bar's custom view, not just
            // added to the activity.
            assertSame(activity.customActionBar, activity.getSupportActionBar().getCustomView());
            TextView title = activity.customActionBar.findViewById(R.id.actionbarTitle);
            assertEquals("我的协议", title.getText().toString());
            TextView back = activity.customActionBar.findViewById(R.id.actionbarButtonBack);
            assertApart(back, title);
            // 127.0.0.1 is not a pre-online server: no badge
            assertEquals(View.GONE, activity.customActionBar.findViewById(R.id.actionbarAppOnline).getVisibility());

            // Two calls in a row must produce only one shown dialog, which is also the activity's
            // loadingDialog.
            activity.showLoading();
            activity.showLoading();
            // Showing and hiding are posted to the main looper, so it is idled before each check.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertSame(activity.loadingDialog, dialog);
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            assertTrue(dialog.isShowing());
            activity.hideLoading();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());

            // The bar's back button finishes the activity.
            back.performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void badgeShownOnPreOnlineServer() {
        // A "pre" host turns on the pre-online badge, which must then fit beside the title without
        // overlapping.
        System.setProperty("api.base.url", "http://pre.example.test:8080");
        try (ActivityController<ZenvetiaProtocolActivity> c = Robolectric.buildActivity(ZenvetiaProtocolActivity.class).setup()) {
            TextView badge = c.get().customActionBar.findViewById(R.id.actionbarAppOnline);
            assertEquals(View.VISIBLE, badge.getVisibility());
            assertEquals("预上线", badge.getText().toString());
            assertApart(c.get().customActionBar.findViewById(R.id.actionbarTitle), badge);
        }
    }
}
