/*
 * Activity base whose subclasses ask for the notification permission at creation on Android 13 and
 * later. The request goes through BaseActivityPermissionsDispatcher, which picks which of the
 * three package-private methods below runs, so onRequestPermissionsResult must keep forwarding
 * results to it.
 */
package cn.calsaza.uikit.base;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.calsaza.uikit.ui.permission.PermissionHelper;

/**
 * Activity base: the status bar height, and on Android 13 and later the notification permission.
 */
public class BaseActivity extends FragmentActivity {

    static final String NOTIFICATION_PERMISSION_HINT = "请允许通知权限，以便及时收到新订单提醒";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Notification posting became a runtime permission only at API 33, so older versions skip
        // the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            BaseActivityPermissionsDispatcher.request33OpenNotificationPermissionWithPermissionCheck(this);
        }
    }

    public int getStatusBarHeight() {
        // Looks up the system dimension by name; when it is not found, the id is 0 and the height
        // returned is 0.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding the dispatcher never receives the user's answer.
        BaseActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Granted: notifications can be posted, nothing more to do.
     */
    void request33OpenNotificationPermission() {
    }

    /**
     * A plain denial and a permanent one go to different PermissionHelper calls that show the same
     * hint text.
     */
    void show33OpenNotificationPermissionDenied() {
        PermissionHelper.showPermissionDialog(this, NOTIFICATION_PERMISSION_HINT);
    }

    void show33OpenNotificationPermissionNeverAskAgain() {
        PermissionHelper.showPermissionNeverAskHint(this, NOTIFICATION_PERMISSION_HINT);
    }
}
