/*
 * Sends the notification-posting permission request for a BaseActivity. If the permission is
 * already held, it calls the activity's action at once; otherwise it asks the system. The activity
 * must then pass its permission result back into onRequestPermissionsResult, which picks between
 * the action, the never-ask-again handler and the denied handler.
 */
package cn.calsaza.uikit.base;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class BaseActivityPermissionsDispatcher {

    /**
     * Only this request code is handled; results with any other code fall to the default branch
     * and are ignored.
     */
    private static final int REQUEST_REQUEST33OPENNOTIFICATIONPERMISSION = 0;

    private static final String[] PERMISSION_REQUEST33OPENNOTIFICATIONPERMISSION =
            new String[]{Manifest.permission.POST_NOTIFICATIONS};


    private BaseActivityPermissionsDispatcher() {
    }


    static void request33OpenNotificationPermissionWithPermissionCheck(BaseActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUEST33OPENNOTIFICATIONPERMISSION)) {
            target.request33OpenNotificationPermission();
        } else {
            // The answer arrives later through the activity's result callback, which has to
            // forward it here with this same request code.
            ActivityCompat.requestPermissions(target, PERMISSION_REQUEST33OPENNOTIFICATIONPERMISSION, REQUEST_REQUEST33OPENNOTIFICATIONPERMISSION);
        }
    }

    static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUEST33OPENNOTIFICATIONPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.request33OpenNotificationPermission();
                } else {
                    // A denial where no rationale should be shown is treated as "don't ask again";
                    // a denial where one should be shown is a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUEST33OPENNOTIFICATIONPERMISSION)) {
                        target.show33OpenNotificationPermissionNeverAskAgain();
                    } else {
                        target.show33OpenNotificationPermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }
}
