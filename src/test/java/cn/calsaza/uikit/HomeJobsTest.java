/*
 * Drives HomeActivity through its own bridge handlers, activity results, permission results and
 * EventBus subscribers, and checks what each changes. Each test starts Home through the shared
 * startHome, which stores the site's app config first. Page calls go through callFromPage, which
 * idles the main looper and returns the evaluated answer. Some jobs, such as the QR scan and the
 * geocoder, answer only after an activity or permission result is fed back. For those, the answer
 * is read afterwards with answer(page, null), which accepts any callback id.
 */
package cn.calsaza.uikit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.function.cookie.CookieUtils;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.CookieRealmHelper;
import cn.calsaza.hnbusiness.function.util.LocationUtils;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;
import cn.calsaza.uikit.common.event.EventOnConnectNetWork;
import cn.calsaza.uikit.common.event.EventOnDisconnectNetwork;
import cn.calsaza.uikit.ui.home.HomeActivity;
import cn.calsaza.uikit.ui.home.SaveAlbumDialogFragment;

import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs HomeActivity's own listeners and subscribers carry out.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends AppTestSupport {

    private HomeActivity home;
    private BridgeWebView page;

    @Before
    public void openHome() {
        // Runs for every test, so each test gets a newly set-up HomeActivity and its web view.
        home = startHome().get();
        page = webView(home);
    }

    @Test
    public void dragRefreshIsSwitchedByThePage() {
        View refresh = home.findViewById(R.id.refresh_layout);
        // The page sends the value as the string "0" or "1", not a boolean. "0" disables the
        // refresh layout and "1" enables it again.
        callFromPage(page, "setDragRefresh", "{\"value\":\"0\"}");
        assertFalse(refresh.isEnabled());
        callFromPage(page, "setDragRefresh", "{\"value\":\"1\"}");
        assertTrue(refresh.isEnabled());
    }

    @Test
    public void qrScanAsksAScannerAndHandsItsTextToThePage() {
        // No answer comes back straight away. The scanner is started for a result, and the answer
        // is sent only once the result comes back below.
        callFromPage(page, "QRCodeScan", null);
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.getAction());
        assertEquals(Constant.CODE_SCAN_RESULT, scan.requestCode);

        // Feeds the scanner's result back with the request code Home used. The text in the
        // `SCAN_RESULT` extra becomes the answer to the page's earlier call.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ORDER-17"));
        assertEquals("ORDER-17", answer(page, null));
    }

    @Test
    public void changeLanguageStoresItUpdatesTheCookieAndReloads() {
        // A current cookie is stored first so that changing the language has a stored cookie to
        // add `HN_lang` to.
        CookieRealmHelper.updateCurrentCookie(home, "HN_userid=42", "");
        callFromPage(page, "changeLanguage", "{\"region\":\"en-US\"}");
        assertEquals("en-US", AppInfoUtils.getLanguage(home));
        assertEquals("en-US", AppInfoUtils.getH5Language(home));
        assertTrue(CookieRealmHelper.getCurrentCookie(home).getCookie().contains("HN_lang=en-US"));
        // The reload is posted rather than done at once, so the reload count is checked only after
        // another idle.
        idle();
        assertEquals(1, shadowOf(page).getReloadInvocations());
        assertTrue(CookieUtils.getCookie().contains("HN_lang=en-US"));
    }

    @Test
    public void geocoderAsksLocationStoresThePositionAndAnswers() {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

        // The geocoder first asks for location permission with request code 1. It reads the
        // position only when the permission result arrives.
        callFromPage(page, "getGeocoder", null);
        assertEquals(1, shadowOf(home).getLastRequestedPermission().requestCode);

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // Permissions are granted on the application first, and the result is then sent by hand.
        // Both grant results are 0, which is PackageManager.PERMISSION_GRANTED. The permission
        // names array is left empty.
        home.onRequestPermissionsResult(1, new String[0], new int[]{0, 0});
        assertEquals(30.5, LocationUtils.getCurrentLatitude(home), 0);
        assertEquals(114.25, LocationUtils.getCurrentLongitude(home), 0);
        // The answer is a JSON object that carries the stored latitude. It must also have an
        // `address` key, but its value is not checked.
        JSONObject answer = JSONObject.parseObject(answer(page, null));
        assertEquals(30.5, answer.getDoubleValue("latitude"), 0);
        assertTrue(answer.containsKey("address"));
    }

    @Test
    public void backGoesBackInTheHistoryOrClosesAndReloadAndCloseWork() {
        shadowOf(page).setCanGoBack(true);
        // While the web view can go back, goBack steps back in its history and Home keeps running.
        // Once the history is empty, the same call finishes the activity.
        callFromPage(page, "goBack", null);
        assertEquals(1, shadowOf(page).getGoBackInvocations());
        assertFalse(home.isFinishing());

        callFromPage(page, "pageReload", null);
        // As with changeLanguage, the reload runs only after the main looper idles again.
        idle();
        assertEquals(1, shadowOf(page).getReloadInvocations());

        shadowOf(page).setCanGoBack(false);
        callFromPage(page, "goBack", null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void pageCloseClosesTheActivity() {
        callFromPage(page, "pageClose", null);
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateCacheSizeTellsThePageTheSizeAndCleanCacheEmptiesTheCache() throws Exception {
        File cached = new File(home.getCacheDir(), "page.cache");
        Files.write(cached.toPath(), new byte[3000]);
        // 3000 bytes / 1024 ≈ 2.93, which the size text shows with one decimal as "2.9KB".
        // Measuring the size leaves the file in place.
        assertEquals("2.9KB", callFromPage(page, "updateCacheSize", null));
        assertTrue(cached.exists());

        // Clearing the cache answers with a fixed text string and deletes the file written above.
        assertEquals("缓存清理成功", callFromPage(page, "cleanCache", null));
        assertFalse(cached.exists());
    }

    @Test
    public void saveImageAsksStorageAndPutsTheImageInTheAlbum() {
        byte[] image = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0x00, 0x11};
        String data = "data:image/jpeg;base64," + android.util.Base64.encodeToString(image, android.util.Base64.NO_WRAP);
        // The image is sent as a base64 data URI inside `value`. The handler answers "success" at
        // once, before anything is saved, and shows the save dialog.
        assertEquals("success", callFromPage(page, "saveImage", "{\"value\":\"" + data + "\"}"));

        SaveAlbumDialogFragment dialog = (SaveAlbumDialogFragment) home.getSupportFragmentManager().getFragments().get(0);
        TextView save = dialog.getDialog().findViewById(R.id.tv_save_image);
        assertEquals(home.getString(R.string.save_image), save.getText().toString());

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // The shadow content resolver writes to this stream when that image URI is opened for
        // output, so the test expects the saved image to land at row "1".
        shadowOf(home.getContentResolver()).registerOutputStream(
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), album);
        save.performClick();
        // The test waits for the toast instead of checking right away, and each round idles the
        // main looper. Afterwards the album must hold exactly the five bytes that were sent.
        waitFor(() -> home.getString(R.string.toast_save_to_album).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(image, album.toByteArray());
    }

    @Test
    public void networkLostShowsTheNoticeAndItsReturnReloads() {
        // Home is subscribed on EventBus, so posting the event shows the no-network notice after
        // an idle.
        EventBus.getDefault().post(new EventOnDisconnectNetwork());
        idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_no_network).getVisibility());

        EventBus.getDefault().post(new EventOnConnectNetWork());
        idle();
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_network).getVisibility());
        // When the network comes back, the notice is hidden and the page is reloaded once.
        assertEquals(1, shadowOf(page).getReloadInvocations());
    }
}
