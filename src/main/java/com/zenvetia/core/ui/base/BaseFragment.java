/*
 * A base fragment that keeps a reference to its host BaseActivity and sends loading and keyboard
 * calls to that host.
 */
package com.zenvetia.core.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common.core.base.view.BaseView;

public class BaseFragment extends Fragment implements BaseView {

    public BaseActivity activity;


    @Override
    public void hideLoading() {
        if (activity != null){
             activity.hideLoading();
        }
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // With a host of any other type, activity stays null, so showLoading, hideLoading and
        // hideKeyboard do nothing and isActive returns false.
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

    public void hideKeyboard() {
        if (activity != null){
            activity.hideKeyboard();
        }
    }

    public boolean isActive() {
        // True only while the host is alive and this fragment is added to it.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed() && isAdded();
    }
}
