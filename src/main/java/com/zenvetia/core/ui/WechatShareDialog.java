/*
 * Dialog that inflates dialog_wechat_share, makes it the content view and binds the view fields
 * with ButterKnife against that view. In the constructor only the cancel text gets a click
 * handler, and it cancels the dialog.
 */
package com.zenvetia.core.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import app.R;
import butterknife.ButterKnife;

/**
 * 微信分享框：微信好友、朋友圈两个入口和取消
 */
public class WechatShareDialog extends Dialog {
    ImageView ivWechat;
    ImageView ivWxTimeline;
    RelativeLayout dialogShareLayoutItems;
    TextView tvCancel;
    SimpleDraweeView ivIcon;

    public WechatShareDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wechat_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        tvCancel.setOnClickListener(v -> cancel());
    }
}
