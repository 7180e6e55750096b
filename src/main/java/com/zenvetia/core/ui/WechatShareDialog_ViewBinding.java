package com.zenvetia.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import b.b.c_2;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import app.common.core.RId;

/**
 * Assigns five fields of WechatShareDialog directly, so those fields must not be private. The
 * layout's dialog_share_iv_icon must be a SimpleDraweeView, since the lookup asks for that type.
 */
public class WechatShareDialog_ViewBinding implements Unbinder {
    @UiThread
    public WechatShareDialog_ViewBinding(WechatShareDialog target, View view) {
        target.ivWechat = c_2.b(view, RId.dialog_share_iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivWxTimeline = c_2.b(view, RId.dialog_share_iv_wxtimeline, "field 'ivWxTimeline'", ImageView.class);
        target.dialogShareLayoutItems = c_2.b(view, RId.dialog_share_layout_items, "field 'dialogShareLayoutItems'", RelativeLayout.class);
        target.tvCancel = c_2.b(view, RId.dialog_share_tv_cancel, "field 'tvCancel'", TextView.class);
        target.ivIcon = c_2.b(view, RId.dialog_share_iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    }
}
