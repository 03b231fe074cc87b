/*
 * Tests PermissionHelper and HomeActivity's permission handling by calling
 * onRequestPermissionsResult directly and reading back what the activity did. In these tests the
 * request code picks the permission: 0 notification, 1 location, 2 SMS, 3 storage. Whether a
 * denial shows the rationale hint dialog or adds PermissionNeverAskHintDialogFragment follows from
 * the rationale flag set on the package manager shadow before each call.
 */
package cn.calsaza.uikit.ui.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.calsaza.uikit.AppTestSupport;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.ui.home.HomeActivity;

import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The dispatchers' three outcomes and the hint views and dialogs that PermissionHelper shows.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest extends AppTestSupport {

    /**
     * Grant results for one denied permission. The name arrays passed with it are empty, so the
     * tests rely on the request code to say which permission is meant.
     */
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    private HomeActivity home;

    @Before
    public void openHome() {
        home = startHome().get();
    }

    /**
     * Runs the main looper first so pending fragment transactions are committed, then returns the
     * first added fragment of the given type, or null.
     */
    private <T extends Fragment> T added(Class<T> type) {
        idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Text of the permission hint in the most recent dialog, or null if no dialog has been shown.
     */
    private static String shownHint() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null ? null : ((TextView) dialog.findViewById(R.id.tv_permissionHint)).getText().toString();
    }

    @Test
    public void notificationPermissionIsAskedAndDeniedOrNeverAskShowTheirHints() {
        // HomeActivity asks for the notification permission as soon as it starts, with request
        // code 0.
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);

        home.onRequestPermissionsResult(0, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        assertNull(ShadowDialog.getLatestDialog());

        // Robolectric answers shouldShowRequestPermissionRationale from this flag: true leads to
        // the rationale hint dialog, false to the never-ask fragment.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true);
        home.onRequestPermissionsResult(0, new String[0], DENIED);
        assertTrue(shownHint().contains("通知"));

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, false);
        home.onRequestPermissionsResult(0, new String[0], DENIED);
        assertTrue(added(PermissionNeverAskHintDialogFragment.class) != null);
    }

    @Test
    public void smsLinkAsksSmsPermissionThenOpensTheSmsApp() {
        // A minimal request for an sms: link in the main frame, made with a gesture, for the
        // WebView client to judge.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("sms:10086"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // Intercepting the link is expected to return true, so the WebView does not load it, and
        // to request the SMS permission with code 2.
        assertTrue(shadowOf(webView(home)).getWebViewClient().shouldOverrideUrlLoading(webView(home), request));
        assertEquals(2, shadowOf(home).getLastRequestedPermission().requestCode);

        home.onRequestPermissionsResult(2, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        // A granted result is expected to open the SMS app with ACTION_SENDTO on the same sms:
        // URI.
        Intent sms = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("sms:10086", sms.getDataString());

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS, true);
        home.onRequestPermissionsResult(2, new String[0], DENIED);
        assertTrue(shownHint().contains("短信"));
    }

    @Test
    public void locationAndStorageDenialsShowTheirHints() {
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        home.onRequestPermissionsResult(1, new String[0], DENIED);
        assertTrue(shownHint().contains("定位"));

        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        home.onRequestPermissionsResult(3, new String[0], DENIED);
        assertTrue(shownHint().contains("存储"));

        // With the rationale turned off, the storage denial goes to the never-ask fragment, whose
        // own dialog carries the hint text.
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
        home.onRequestPermissionsResult(3, new String[0], DENIED);
        PermissionNeverAskHintDialogFragment neverAsk = added(PermissionNeverAskHintDialogFragment.class);
        TextView hint = neverAsk.getDialog().findViewById(R.id.tv_permissionHint);
        assertTrue(hint.getText().toString().contains("存储"));
    }

    @Test
    public void permissionDialogGoesToTheAppSettings() {
        PermissionHelper.showPermissionDialog(home, "请允许定位权限");
        // Pressing the settings button is expected to open this app's details page in system
        // settings and to dismiss the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_go_setting).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void requestHintViewShowsUnderTheStatusBarAndTheNeverAskHintDismissesIt() {
        PermissionRequestHintView hintView = PermissionHelper.getRequestPermissionHint(home, "定位权限", "用于获取店铺位置");
        PermissionHelper.showRequestPermission(home, hintView);
        assertTrue(hintView.getParent() != null);
        assertEquals("定位权限", ((TextView) hintView.findViewById(R.id.tv_title)).getText().toString());

        PermissionHelper.showPermissionNeverAskHint(home, "定位权限已被禁止", hintView);
        // Advances the main looper by 200 ms so any work showPermissionNeverAskHint posted for
        // that span has run before the fragment is looked up.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        PermissionNeverAskHintDialogFragment neverAsk = added(PermissionNeverAskHintDialogFragment.class);
        neverAsk.getDialog().findViewById(R.id.tv_cancel).performClick();
        // A further second of looper time lets the hint view's hiding finish before its visibility
        // is checked.
        shadowOf(home.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, hintView.getVisibility());
    }

    @Test
    public void requestHintDialogIsAddedOnceAndDismissed() {
        PermissionRequestHintDialogFragment dialog = PermissionRequestHintDialogFragment.newInstance("存储权限", "用于保存图片");
        PermissionHelper.showRequestPermissionDialog(home, dialog);
        idle();
        // isPermissionViewAdded is expected to turn true once the dialog is shown and false again
        // after dismissRequestPermissionDialog, each time after the looper has run.
        assertTrue(dialog.isPermissionViewAdded());
        assertEquals("用于保存图片", ((TextView) dialog.getDialog().findViewById(R.id.tv_content)).getText().toString());

        PermissionHelper.dismissRequestPermissionDialog(dialog);
        idle();
        assertFalse(dialog.isPermissionViewAdded());
    }
}
