/*
 * Runs the storage read/write permission request for the home screen and routes each outcome to a
 * HomeActivity method. requestStoragePermission either reports a grant at once, shows the
 * activity's rationale with a callback, or asks the system directly. The activity must then
 * forward the system's answer to handlePermissionResult, and request code 0 ties that answer to
 * its branch.
 */
package app.home;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.sunlands.usercenter.ui.main.HomeActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 存储权限申请
 */
public final class StoragePermissions {

    // 本地存储需要用到的权限
    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE };

    // 权限回调
    public static final class StoragePermissionCallback implements PermissionRequest {
        /**
         * Held weakly so a pending rationale dialog does not keep a finished activity alive; once
         * it is collected, both callbacks do nothing.
         */
        public final WeakReference<HomeActivity> activityRef;

        public StoragePermissionCallback(@NonNull HomeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            HomeActivity activity = activityRef.get();
            if(activity == null) return;
            // Uses the same code 0 that handlePermissionResult listens for; with a different code
            // the result would go unhandled.
            ActivityCompat.requestPermissions(activity, storagePermissions, 0);
        }

        @Override
        public void cancel() {
            HomeActivity activity = activityRef.get();
            if(activity == null) return;
            activity.onStoragePermissionDenied();
        }
    }

    // 申请存储权限
    public static void requestStoragePermission(@NonNull HomeActivity activity) {
        if(PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            activity.onStoragePermissionGranted();
        } else {
            // True when the user has refused before without choosing not to be asked again, so an
            // explanation comes first.
            if(PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                activity.showStoragePermissionRationale(new StoragePermissionCallback(activity));
            } else {
                ActivityCompat.requestPermissions(activity, storagePermissions, 0);
            }
        }
    }

    // 处理权限请求回调 - 此处处理存储权限申请的回调
    public static void handlePermissionResult(@NonNull HomeActivity activity, int requestCode,
                                               int[] grantResults) {
        switch (requestCode) {

            case 0:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onStoragePermissionGranted();
                } else {
                    // After a refusal, a rationale that is still allowed means a plain denial; no
                    // rationale means the system will no longer prompt, so the never-ask-again
                    // path runs.
                    if(PermissionUtils.shouldShowRequestPermissionRationale(activity, storagePermissions)) {
                        activity.onStoragePermissionDenied();
                    } else {
                        activity.onStoragePermissionNeverAskAgain();
                    }
                }
                break;

            default: break;
        }
    }
}
