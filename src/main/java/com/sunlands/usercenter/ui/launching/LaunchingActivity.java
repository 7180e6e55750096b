package com.sunlands.usercenter.ui.launching;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sunlands.usercenter.ui.main.HomeActivity;
import com.zenvetia.core.ui.base.BaseActivity;
import com.zenvetia.core.utils.BaseDialog;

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
        new VisitorIdFetcher(this);
        LaunchPermissions.requestLocationPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LaunchPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    // 说明为什么需要权限：确定继续申请，取消或关闭则放弃
    public void showPermissionRationale(PermissionRequest request) {
        boolean[] proceeded = {false};
        BaseDialog dialog = new BaseDialog.Builder(this)
                .setTitle("权限申请")
                .setMessage("需要定位和电话权限，用于推荐所在地区的考试信息")
                .setNegativeText("取消")
                .setPositiveText("确定")
                .setPositiveClickListener(v -> {
                    proceeded[0] = true;
                    request.proceed();
                })
                .build();
        dialog.setOnDismissListener(d -> {
            if (!proceeded[0]) request.cancel();
        });
        dialog.show();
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
        finish();
    }
}
