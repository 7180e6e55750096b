package com.zenvetia.core.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import b.b.c_2;

import butterknife.Unbinder;

import app.common.core.RId;

/**
 * Fills the four public fields of ZenvetiaNoNetworkLayout from views under the given view, each
 * looked up by id. It must run before setupRefreshButton reads btnRefresh.
 */
public class ZenvetiaNoNetworkLayout_ViewBinding implements Unbinder {
    @UiThread
    public ZenvetiaNoNetworkLayout_ViewBinding(ZenvetiaNoNetworkLayout target, View view) {
        target.rootView = c_2.b(view, RId.root_view, "field 'rootView'", LinearLayout.class);
        target.ivPicture = c_2.b(view, RId.iv_no_network_picture, "field 'ivPicture'", ImageView.class);
        target.tvTips = c_2.b(view, RId.tv_no_network_tips, "field 'tvTips'", TextView.class);
        target.btnRefresh = c_2.b(view, RId.btn_no_network_refresh, "field 'btnRefresh'", Button.class);
    }
}
