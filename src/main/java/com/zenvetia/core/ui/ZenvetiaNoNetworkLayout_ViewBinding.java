/*
 * Implements Butterknife's Unbinder for the no-network layout: the constructor stores the target
 * and assigns its views, and unbind releases them.
 */
package com.zenvetia.core.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import app.common.core.RId;

/**
 * Fills the four public fields of ZenvetiaNoNetworkLayout from views under the given view, each
 * looked up by id. It must run before setupRefreshButton reads btnRefresh.
 */
public class ZenvetiaNoNetworkLayout_ViewBinding implements Unbinder {
    private ZenvetiaNoNetworkLayout target;

    @UiThread
    public ZenvetiaNoNetworkLayout_ViewBinding(ZenvetiaNoNetworkLayout target, View view) {
        this.target = target;
        // If an id is missing or the view type differs, the lookup throws with the quoted field
        // name in its message.
        target.rootView = Utils.findRequiredViewAsType(view, RId.root_view, "field 'rootView'", LinearLayout.class);
        target.ivPicture = Utils.findRequiredViewAsType(view, RId.iv_no_network_picture, "field 'ivPicture'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(view, RId.tv_no_network_tips, "field 'tvTips'", TextView.class);
        target.btnRefresh = Utils.findRequiredViewAsType(view, RId.btn_no_network_refresh, "field 'btnRefresh'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ZenvetiaNoNetworkLayout target = this.target;
        // Calling unbind twice throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.ivPicture = null;
        target.tvTips = null;
        target.btnRefresh = null;
    }
}
