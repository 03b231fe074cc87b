/*
 * Tests the in-app update flow. The home screen's update check offers the site's newer version in
 * UpdateDialogFragment, and confirming downloads the APK into the app's external files and starts
 * the package installer. A second test releases an UpdateChecker before its answer arrives. A
 * third drives the dialog alone on a plain FragmentActivity.
 */
package cn.calsaza.uikit.ui.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;
import cn.calsaza.standin.SiteStandIn;
import cn.calsaza.uikit.AppTestSupport;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.ui.home.HomeActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTestSupport {

    /**
     * First UpdateDialogFragment in the activity's fragment manager, or null while the update
     * dialog has not been added.
     */
    private static UpdateDialogFragment updateDialog(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UpdateDialogFragment) {
                return (UpdateDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() {
        // Both install permissions are set before the home screen starts, so its own update check
        // finds installing allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        HomeActivity home = startHome().get();

        waitFor(() -> updateDialog(home) != null && updateDialog(home).getDialog() != null);
        View dialog = updateDialog(home).getDialog().getWindow().getDecorView();
        // The shown version and description come from the test site's answer.
        assertEquals("V9.9.9", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_update_desc)).getText().toString());

        dialog.findViewById(R.id.tv_update).performClick();
        List<Intent> started = new ArrayList<>();
        // Each started activity is taken off the queue and kept until one with ACTION_VIEW
        // appears; that last one is the installer intent.
        waitFor(() -> {
            Intent next = shadowOf(home).getNextStartedActivity();
            if (next != null) {
                started.add(next);
            }
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        Intent install = started.get(started.size() - 1);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is expected at the app's external files dir under apk/<package name>.apk,
        // and to grow to the site's APK_SIZE bytes.
        File apk = new File(home.getExternalFilesDir("apk"), home.getPackageName() + ".apk");
        waitFor(() -> apk.length() == SiteStandIn.APK_SIZE);
        // Runs the main looper so the end of the download is handled and the inDownload flag is
        // back to false.
        idle();
        assertEquals(false, UpdateChecker.inDownload);
    }

    @Test
    public void anUpdateAnswerAfterReleaseCrashesNothing() {
        // granted after the start, so the screen's own checker stays out of the way
        HomeActivity home = startHome().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.REQUEST_INSTALL_PACKAGES);

        // released before its version answer comes; a later call's answer shows that it has come
        UpdateChecker late = new UpdateChecker(home);
        // Starts a check and releases the checker at once, so its answer arrives for a released
        // checker.
        late.checkForUpdates();
        late.release();
        AtomicReference<AppVersion> after = new AtomicReference<>();
        new HNClientFactory().getUpdateInfo(new HNCallback<AppVersion, HNError>() {
            @Override
            public void onSuccess(AppVersion version) {
                after.set(version);
            }

            @Override
            public void onFail(HNError error) {
            }
        });
        waitFor(() -> after.get() != null);
        // Delivers any callbacks still queued on the main looper; the test has no assertions and
        // passes as long as nothing throws.
        idle();
    }

    @Test
    public void theDialogAnswersItsButtonsAndAForcedOneHasNoClose() {
        // A plain FragmentActivity hosts the dialog, so no home-screen update check adds a second
        // one.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        UpdateDialogFragment.onDialogClickListener listener = new UpdateDialogFragment.onDialogClickListener() {
            @Override
            public void onClickCancel() {
                clicks.add("cancel");
            }

            @Override
            public void onClickConfirm() {
                clicks.add("confirm");
            }
        };
        AppVersion version = new AppVersion();
        version.setVersionName("v2.0");
        version.setForceUpdate(false);
        UpdateDialogFragment optional = UpdateDialogFragment.newInstance(version);
        optional.setonDialogClickListener(listener);
        // commitNow creates the dialog right away, so getDialog is not null on the next line.
        host.getSupportFragmentManager().beginTransaction().add(optional, "optional").commitNow();
        View view = optional.getDialog().getWindow().getDecorView();
        // The lowercase "v" in the version name is expected to show as "V".
        assertEquals("V2.0", ((TextView) view.findViewById(R.id.tv_version)).getText().toString());
        view.findViewById(R.id.iv_close).performClick();
        view.findViewById(R.id.tv_update).performClick();
        // The close icon reports a cancel and the update button a confirm, in the order clicked.
        assertEquals(List.of("cancel", "confirm"), clicks);

        // The same version object is reused with forceUpdate set, and the forced dialog is
        // expected to hide its close icon.
        version.setForceUpdate(true);
        UpdateDialogFragment forced = UpdateDialogFragment.newInstance(version);
        host.getSupportFragmentManager().beginTransaction().add(forced, "forced").commitNow();
        assertNotNull(forced.getDialog());
        assertEquals(View.GONE, forced.getDialog().getWindow().getDecorView().findViewById(R.id.iv_close).getVisibility());
    }
}
