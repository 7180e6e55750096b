/*
 * Shows a rationale dialog for one permission request: the positive button proceeds, and a
 * dismissal that did not follow a proceed cancels.
 */
package com.sunlands.usercenter.ui;

import android.content.Context;

import com.zenvetia.core.utils.BaseDialog;

import permissions.dispatcher.PermissionRequest;

/**
 * 说明为什么需要权限：确定继续申请，取消或关闭则放弃
 */
public final class PermissionRationale {

    private PermissionRationale() {
    }

    public static void show(Context context, String message, PermissionRequest request) {
        // A one-element array lets both lambdas share a mutable flag. It is set before proceed, so
        // a later dismissal does not also cancel.
        boolean[] proceeded = {false};
        BaseDialog dialog = new BaseDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage(message)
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
}
