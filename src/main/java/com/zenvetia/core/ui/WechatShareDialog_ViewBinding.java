/*
 * Connects the views of WechatShareDialog to its public fields: both share icons, the items
 * layout, the cancel text and the icon. The constructor looks each one up by id under the given
 * view. unbind nulls all of them and drops the target.
 */
package com.zenvetia.core.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import app.common.core.RId;

public class WechatShareDialog_ViewBinding implements Unbinder {
    private WechatShareDialog target;

    @UiThread
    public WechatShareDialog_ViewBinding(WechatShareDialog target, View view) {
        this.target = target;
        // Butterknife's findRequiredViewAsType throws if the id is missing or the view has another
        // type. The quoted field name goes into that error message.
        target.ivWechat = Utils.findRequiredViewAsType(view, RId.dialog_share_iv_wechat, "field 'ivWechat'", ImageView.class);
        target.ivWxTimeline = Utils.findRequiredViewAsType(view, RId.dialog_share_iv_wxtimeline, "field 'ivWxTimeline'", ImageView.class);
        target.dialogShareLayoutItems = Utils.findRequiredViewAsType(view, RId.dialog_share_layout_items, "field 'dialogShareLayoutItems'", RelativeLayout.class);
        target.tvCancel = Utils.findRequiredViewAsType(view, RId.dialog_share_tv_cancel, "field 'tvCancel'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(view, RId.dialog_share_iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WechatShareDialog target = this.target;
        // A second unbind call throws, because the target was already cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivWechat = null;
        target.ivWxTimeline = null;
        target.dialogShareLayoutItems = null;
        target.tvCancel = null;
        target.ivIcon = null;
    }
}
