/*
 * A RelativeLayout that inflates the no-network layout into itself, centered and filling its
 * bounds. Butterknife fills the public view fields. A tap on the refresh button goes to one
 * OnRefreshListener. The setters change the picture, the tip text, the button visibility and the
 * inner background.
 */
package com.zenvetia.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import app.common.core.RLayout;

public class ZenvetiaNoNetworkLayout extends RelativeLayout implements View.OnClickListener {

    public LinearLayout rootView;
    public ImageView ivPicture;
    public TextView tvTips;
    public Button btnRefresh;
    public OnRefreshListener refreshListener;

    public ZenvetiaNoNetworkLayout(Context context) {
        super(context);
        init(context);
    }

    public ZenvetiaNoNetworkLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZenvetiaNoNetworkLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        inflateView(context);
        // This must run after inflateView, because btnRefresh is null until ButterKnife.bind fills
        // it.
        setupRefreshButton();
    }

    public final void inflateView(Context context) {
        // Passing this as the parent while attachToRoot is false gives the view
        // RelativeLayout.LayoutParams without adding it yet. The cast on the next lines relies on
        // that.
        View view = LayoutInflater.from(context).inflate(RLayout.no_network, this, false);
        ButterKnife.bind(this, view);
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);
        addView(view);
    }

    public final void setupRefreshButton() {
        btnRefresh.setOnClickListener(this);
    }

    public Button getButton() {
        return this.btnRefresh;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click is ignored.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * 设置背景色
     */
    public void setBackground(int color) {
        // This overload takes a color int. It colors the inner rootView, not this layout.
        rootView.setBackgroundColor(color);
    }

    public void setButtonVisible(boolean visible) {
        btnRefresh.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNoNetworkPicture(int drawable) {
        ivPicture.setImageResource(drawable);
    }

    public void setNoNetworkTips(String tips) {
        tvTips.setText(tips);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

}
