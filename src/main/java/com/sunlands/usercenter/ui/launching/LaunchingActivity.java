/*
 * Launch screen: onCreate starts a VisitorIdFetcher and asks for permissions through
 * LaunchPermissions, which also receives the system's grant results. The public callbacks below
 * cover the rationale and the three outcomes. Granted, denied and never-ask-again all end in
 * openHome, the last two after a toast.
 */
package com.sunlands.usercenter.ui.launching;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunlands.usercenter.ui.main.HomeActivity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.sunlands.usercenter.ui.PermissionRationale;

import app.launching.LaunchPermissions;
import app.launching.VisitorIdFetcher;
import app.util.ToastUtils;
import permissions.dispatcher.PermissionRequest;

/**
 * 启动页：获取游客id，申请定位/电话权限，然后进入首页
 */
public class LaunchingActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fetcher is not stored in a field, so this activity holds no reference to it after
        // this line.
        new VisitorIdFetcher(this);
        LaunchPermissions.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LaunchPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    public void showPermissionRationale(PermissionRequest request) {
        // The pending PermissionRequest is passed along so the rationale UI can go on with the
        // request or cancel it.
        PermissionRationale.show(this, "需要定位和电话权限，用于推荐所在地区的考试信息", request);
    }

    public void onPermissionsGranted() {
        openHome();
    }

    public void onPermissionsDenied() {
        ToastUtils.showToast(this, "未获得定位和电话权限");
        openHome();
    }

    public void onPermissionsNeverAskAgain() {
        ToastUtils.showToast(this, "定位和电话权限已被禁止，可在系统设置中开启");
        openHome();
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // finish() takes this screen off the back stack, so Back from HomeActivity does not return
        // here.
        finish();
    }
}
