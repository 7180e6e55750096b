/*
 * A base activity for screens that use a custom action bar inside an optional toolbar. onCreate
 * builds that bar first and then wires its back button and an optional server badge. The later
 * steps read customActionBar, so their order matters. ARouter injects fields last. The class also
 * implements BaseView with one lazily created loading dialog, shown and hidden on the UI thread.
 */
package com.zenvetia.core.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenvetia.core.ui.customView.ZenvetiaLoadingDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common.core.InstanceIds;
import app.common.core.base.view.BaseView;
import app.util.DisplayUtils;
import app.common.core.util.AppOnlineConfig;
import app.resources.color.ColorResources;
import app.common.core.RDrawable;
import app.common.core.RId;
import app.common.core.RLayout;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    public ZenvetiaLoadingDialog loadingDialog;
    public View customActionBar;

    @NonNull
    public String getLogTag() {
        // The tag is the simple class name, then "=", then the id InstanceIds gives this object,
        // so two instances of one screen log apart.
        return getClass().getSimpleName() + "=" + InstanceIds.idOf(this);
    }

    public void initBackButton() {
        if (customActionBar == null) {
            return;
        }
        View back = customActionBar.findViewById(RId.actionbarButtonBack);
        if (back == null) {
            return;
        }
        // The back tap hides the soft keyboard, then runs the onBeforeFinish hook, then finishes
        // the activity.
        back.setOnClickListener(v -> {
            DisplayUtils.hideSoftInput(this, v);
            onBeforeFinish();
            finish();
        });
    }

    public void initOnlineBadge() {
        // The badge is shown only when the online config reports pre-online. Otherwise its view
        // keeps its layout default.
        if(!AppOnlineConfig.getInstance().isPreOnline()) {
            return;
        }

        if (customActionBar == null) {
            return;
        }

        TextView appServerBadge = customActionBar.findViewById(RId.actionbarAppOnline);

        if (appServerBadge == null) {
            return;
        }
        appServerBadge.setVisibility(View.VISIBLE);
        appServerBadge.setText(AppOnlineConfig.getInstance().getLabel());
        appServerBadge.setBackgroundResource(RDrawable.app_online_preonline);
        appServerBadge.setTextColor(this.getResources().getColor(ColorResources.course_red));
    }

    @Override
    public void hideLoading() {
        // This is checked before posting, so no dismiss is queued for an activity that is already
        // going away.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Posting to the UI thread lets presenters call this from background threads.
        runOnUiThread(() -> {
            if (loadingDialog == null || !loadingDialog.isShowing()) {
                return;
            }
            try {
                loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("BaseActivity", "hideLoading throws IllegalArgumentException");
            }
        });
    }

    @Override
    public void showLoading() {
        runOnUiThread(() -> {
            if (loadingDialog == null) {
                // The dialog is created once and reused for later calls.
                loadingDialog = new ZenvetiaLoadingDialog(this);
            }
            if (!isFinishing() && !isDestroyed() && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    @Override
    public boolean isNetworkAvailable() {
        return DisplayUtils.isNetworkAvailable(this);
    }

    public void setTitle(String title) {
        TextView tv = customActionBar.findViewById(RId.actionbarTitle);
        if (tv != null) {
            tv.setText(title);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbar must run first because it sets customActionBar. It finds the toolbar with
        // findViewById, so a subclass must set its content view before calling super.onCreate, or
        // every action-bar step is skipped.
        initToolbar();
        initBackButton();
        initOnlineBadge();
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onBeforeFinish() {}


    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    public int getActionBarLayoutId() {
        return RLayout.custom_actionbar_home_common;
    }

    public void initToolbar() {
        Toolbar toolbar = findViewById(RId.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        // The bar is inflated without a parent. setCustomView then attaches it to the action bar.
        customActionBar = LayoutInflater.from(this).inflate(getActionBarLayoutId(), null);
        // This hook lets subclasses change the bar before it is attached.
        onCustomActionBarInit(customActionBar);
        getSupportActionBar().setCustomView(customActionBar);
    }

    public void onCustomActionBarInit(View customActionBar) {}
}
