/*
 * Callbacks for the grant check in PermissionHelper.requestPermission.
 */
package cn.calsaza.uikit.ui.permission;

public interface RequestPermissionListener {
    /**
     * 申请权限同意
     */
    void onPermissionAgree();

    /**
     * 取消申请权限
     */
    void onPermissionDenied();
}
