/*
 * Requests coarse and fine location plus phone state on the launch screen and reports the outcome
 * to LaunchingActivity. There are three paths: the permissions are already granted, a rationale is
 * shown whose callback continues or cancels, or the system is prompted at once. The activity must
 * forward the system result to handlePermissionResult, which acts only on request code 1.
 */
package app.launching;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.sunlands.usercenter.ui.launching.LaunchingActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class LaunchPermissions {

    // 启动页申请的权限
    public static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * Passed to the activity's rationale UI; proceed prompts the system, and cancel reports a
     * denial.
     */
    public static final class LaunchPermissionCallback implements PermissionRequest {
        /**
         * Held weakly so the callback can outlive the activity without keeping it alive; a cleared
         * reference turns both methods into no-ops.
         */
        public final WeakReference<LaunchingActivity> activityRef;

        public LaunchPermissionCallback(@NonNull LaunchingActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            LaunchingActivity activity = activityRef.get();
            if(activity == null) return;
            ActivityCompat.requestPermissions(activity, locationPermissions, 1);
        }

        @Override
        public void cancel() {
            LaunchingActivity activity = activityRef.get();
            if(activity == null) return;
            activity.onPermissionsDenied();
        }
    }

    // 申请的权限
    public static void requestLocationPermission(@NonNull LaunchingActivity activity) {
        // All three permissions must already be held to take the immediate grant path; otherwise
        // the whole set is requested.
        if(PermissionUtils.hasSelfPermissions(activity, locationPermissions)) {
            activity.onPermissionsGranted();
        } else {
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                activity.showPermissionRationale(new LaunchPermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, locationPermissions, 1);
            }
        }
    }

    // 处理权限请求回调 - 此处仅处理启动页所需的权限
    public static void handlePermissionResult(@NonNull LaunchingActivity activity, int requestCode,
                                               int[] grantResults) {
        switch (requestCode) {

            case 1:
                // Any refused permission counts as a failure. The rationale check then separates a
                // plain refusal from one the system will no longer prompt for.
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onPermissionsGranted();
                } else {
                    if(PermissionUtils.shouldShowRequestPermissionRationale(activity, locationPermissions)) {
                        activity.onPermissionsDenied();
                    } else {
                        activity.onPermissionsNeverAskAgain();
                    }
                }
                break;

            default: break;
        }
    }

}
