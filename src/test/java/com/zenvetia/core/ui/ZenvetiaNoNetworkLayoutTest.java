/*
 * Checks that ZenvetiaNoNetworkLayout binds its fields to its own inflated views, that the refresh
 * button reaches a listener only once one is set, and that unbinding a binding clears those
 * fields.
 */
package com.zenvetia.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.R;
import butterknife.ButterKnife;

@RunWith(RobolectricTestRunner.class)
public class ZenvetiaNoNetworkLayoutTest {

    @Test
    public void bindsItsViewsAndRefreshReachesListener() {
        ZenvetiaNoNetworkLayout layout = new ZenvetiaNoNetworkLayout(RuntimeEnvironment.getApplication());
        assertSame(layout.findViewById(R.id.root_view), layout.rootView);
        assertSame(layout.findViewById(R.id.iv_no_network_picture), layout.ivPicture);
        assertSame(layout.findViewById(R.id.tv_no_network_tips), layout.tvTips);
        assertSame(layout.findViewById(R.id.btn_no_network_refresh), layout.btnRefresh);

        int[] refreshes = {0};
        // A click before any listener is set must pass without error and is not counted.
        layout.btnRefresh.performClick();
        layout.setOnRefreshListener(() -> refreshes[0]++);
        layout.btnRefresh.performClick();
        assertEquals(1, refreshes[0]);

        View content = layout.getChildAt(0);
        // Binding again onto the inflated child and then unbinding sets the bound fields back to
        // null.
        ButterKnife.bind(layout, content).unbind();
        assertNull(layout.btnRefresh);
    }
}
