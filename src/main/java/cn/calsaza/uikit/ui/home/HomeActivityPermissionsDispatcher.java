/*
 * Gates three HomeActivity actions (location, SMS sending and external-storage writing) behind
 * Android runtime permission checks. Each ...WithPermissionCheck method runs the activity's action
 * at once when every listed permission is already held, and otherwise asks the system under its
 * own request code. The activity must pass its permission result to onRequestPermissionsResult.
 * That method maps the code back to the same permission array and then runs the action, or calls
 * the activity's never-ask-again or denied handler. The request side and the result side share the
 * code and array constants, so each pair must stay matched.
 */
package cn.calsaza.uikit.ui.home;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class HomeActivityPermissionsDispatcher {

    private HomeActivityPermissionsDispatcher() {
    }

    /**
     * Request codes 1, 2 and 3 must stay distinct, since the result switch tells the three flows
     * apart by code alone.
     */
    private static final int REQUEST_REQUESTLOCATIONPERMISSION = 1;

    /**
     * hasSelfPermissions passes only when both fine and coarse location are held, so holding just
     * one still triggers a request for both.
     */
    private static final String[] PERMISSION_REQUESTLOCATIONPERMISSION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};

    static void requestSendMsgPermissionWithPermissionCheck(@NonNull HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTSENDMSGPERMISSION)) {
            target.requestSendMsgPermission();
        } else {
            // The answer arrives later through the activity's permission callback, not here, so
            // the action runs only if that callback reaches onRequestPermissionsResult.
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSENDMSGPERMISSION, REQUEST_REQUESTSENDMSGPERMISSION);
        }
    }

    private static final int REQUEST_REQUESTSENDMSGPERMISSION = 2;

    private static final String[] PERMISSION_REQUESTSENDMSGPERMISSION = new String[]{"android.permission.SEND_SMS"};

    static void requestLocationPermissionWithPermissionCheck(@NonNull HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTLOCATIONPERMISSION)) {
            target.requestLocationPermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION);
        }
    }

    /**
     * Codes other than the three known ones reach the default branch and are ignored, so results
     * of unrelated requests made by the activity pass through untouched.
     */
    static void onRequestPermissionsResult(@NonNull HomeActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_REQUESTLOCATIONPERMISSION:
                // The action is retried only when every entry in grantResults is granted; partly
                // granting location still counts as a denial.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestLocationPermission();
                } else {
                    // After a denial, no rationale being offered means the user chose not to be
                    // asked again. The never-ask-again handler runs then; otherwise the plain
                    // denied handler runs.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTLOCATIONPERMISSION)) {
                        target.showLocationNeverAskAgain();
                    } else {
                        target.showLocationDenied();
                    }
                }
                break;
            case REQUEST_REQUESTSENDMSGPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestSendMsgPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTSENDMSGPERMISSION)) {
                        target.showSendMsgPermissionNeverAskAgain();
                    } else {
                        target.showSendMsgPermissionDenied();
                    }
                }
                break;
            case REQUEST_REQUESTWRITESTORAGEPERMISSION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.requestWriteStoragePermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_REQUESTWRITESTORAGEPERMISSION)) {
                        target.showWriteStoragePermissionNeverAskAgain();
                    } else {
                        target.showWriteStoragePermissionDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final int REQUEST_REQUESTWRITESTORAGEPERMISSION = 3;

    private static final String[] PERMISSION_REQUESTWRITESTORAGEPERMISSION = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void requestWriteStoragePermissionWithPermissionCheck(@NonNull HomeActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_REQUESTWRITESTORAGEPERMISSION)) {
            target.requestWriteStoragePermission();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_REQUESTWRITESTORAGEPERMISSION, REQUEST_REQUESTWRITESTORAGEPERMISSION);
        }
    }
}
