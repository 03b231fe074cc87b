/*
 * Checks the bridge handlers that HomeActivity registers and that are answered through the
 * dispatcher's stores. Each call is sent as page script would send it. The tests then check the
 * answer and the state the handler leaves behind: saved account and cookies, push binding,
 * broadcasts, dialogs and toasts. The push service's `toString` is used to see which account and
 * channel state it holds. Each test opens a new HomeActivity after the shared start has stored the
 * app config.
 */
package cn.calsaza.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.CookieManager;

import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.business.actions.base.ActionsCreator;
import cn.calsaza.hnbusiness.business.model.AppInfoModel;
import cn.calsaza.hnbusiness.function.cookie.CookiePersistenceHelper;
import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.map.widget.MapDialogFragment;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;
import cn.calsaza.uikit.ui.home.HomeActivity;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The page's bridge calls answered by the stores as HomeActivity registers them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageJobsTest extends AppTestSupport {

    private HomeActivity home;
    private BridgeWebView page;

    @Before
    public void openHome() {
        home = startHome().get();
        page = webView(home);
    }

    @Test
    public void getAppInfoAnswersDeviceVersionPushTokenAndSerial() {
        // The answer is a JSON object. Its push token must equal the shared AppInfoModel token and
        // be non-empty, and its serial must equal the stored device value.
        JSONObject info = JSONObject.parseObject(callFromPage(page, "getAppInfo", null));
        assertEquals("android", info.getString("device"));
        assertEquals("1.0.0", info.getString("version"));
        assertEquals(AppInfoModel.INSTANCE.pushToken, info.getString("pushToken"));
        assertFalse(info.getString("pushToken").isEmpty());
        assertEquals(AppInfoUtils.getSpDeviceUniqueValue(home), info.getString("serial"));
    }

    @Test
    public void loginSavesAccountAndCookieAndBindsPushThenLogoutUndoesIt() {
        // Push is set off first so that the login can be seen switching it to "on".
        AppInfoModel.INSTANCE.pushStatus = "off";
        CookieManager.getInstance().setCookie(Constant.BASE_URL, "HN_userid=42");
        CookieManager.getInstance().setCookie(Constant.BASE_URL, "city=%E5%8C%97%2B1");
        // These values contain `%` escapes and a bare `%`. The saved cookie must keep them exactly
        // as given, each followed by "; ", and must not decode them.
        CookieManager.getInstance().setCookie(Constant.BASE_URL, "off=50%");
        // The passport string "42" is stored as the integer account id 42 and bound as the push
        // account.
        callFromPage(page, "appLoginFinish", "{\"passport\":\"42\"}");
        assertEquals(42, AccountUtils.getAccountUserId(home));
        String saved = CookiePersistenceHelper.getCurrentCookie(home).getCookie();
        assertTrue(saved.contains("HN_userid=42"));
        assertTrue(saved, saved.contains("city=%E5%8C%97%2B1; ") && saved.contains("off=50%; "));
        assertTrue(PushServiceFactory.getCloudPushService().toString().contains("account=42"));
        assertEquals("on", AppInfoModel.INSTANCE.pushStatus);

        callFromPage(page, "appLogout", null);
        // After logout the account id is -1, and the push account is unbound to null. The stored
        // cookie loses `HN_userid` and the WebView cookie for BASE_URL is gone. The loading
        // indicator is shown again.
        assertEquals(-1, AccountUtils.getAccountUserId(home));
        assertTrue(PushServiceFactory.getCloudPushService().toString().contains("account=null"));
        assertFalse(CookiePersistenceHelper.getCurrentCookie(home).getCookie().contains("HN_userid"));
        assertNull(CookieManager.getInstance().getCookie(Constant.BASE_URL));
        assertEquals(View.VISIBLE, home.findViewById(R.id.pb_loading).getVisibility());
    }

    @Test
    public void pushStatusIsReadAndSwitchedOffAndOn() {
        // Reading the status returns whatever AppInfoModel holds, so this check depends on no
        // fixed start value.
        assertEquals(AppInfoModel.INSTANCE.pushStatus, callFromPage(page, "getAppPushStatus", null));

        // Setting the status answers with the new value. It also stores it for AccountUtils and
        // turns the push channel off, then on again below.
        assertEquals("off", callFromPage(page, "setAppPushStatus", "{\"pushStatus\":\"off\"}"));
        assertFalse(AccountUtils.getPushStatus(home));
        assertTrue(PushServiceFactory.getCloudPushService().toString().contains("channel=off"));

        assertEquals("on", callFromPage(page, "setAppPushStatus", "{\"pushStatus\":\"on\"}"));
        assertTrue(AccountUtils.getPushStatus(home));
        assertEquals("on", callFromPage(page, "getAppPushStatus", null));
    }

    @Test
    public void badgeValueReachesTheLauncher() {
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "test.launcher";
        launcher.activityInfo.name = "test.launcher.Home";
        // Robolectric's package manager resolves intents only from entries added here. The fake
        // launcher is therefore registered both for the home intent and for the badge broadcast
        // action.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);

        // The badge arrives as the string "5" and is broadcast as the int extra 5, together with
        // the app's package name.
        assertEquals("success", callFromPage(page, "updateAPPBadgeValue", "{\"badge\":\"5\"}"));
        Intent badge = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())).findFirst().get();
        assertEquals(5, badge.getIntExtra("badge_count", -1));
        assertEquals(home.getPackageName(), badge.getStringExtra("badge_count_package_name"));
    }

    @Test
    public void showAndHideNavigationBarCallThePageHandlers() {
        // Builds a creator directly on Home's web view instead of sending a page call. Each `do_`
        // method should evaluate a `_call` script for the page-side handler of the same name.
        ActionsCreator creator = new ActionsCreator(home, page, null);
        creator.do_showNavigationBar();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("_call(\"showNavigationBar\""));
        creator.do_hideNavigationBar();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("_call(\"hideNavigationBar\""));
    }

    @Test
    public void navigationOffersTheInstalledMapAppsAndATapStartsIt() {
        // Only installed map packages are offered, so installing two gives a list of two. The
        // second one is shown by its display name.
        for (String map : new String[]{"com.baidu.BaiduMap", "com.google.android.apps.maps"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = map;
            shadowOf(home.getPackageManager()).installPackage(info);
        }
        callFromPage(page, "skipAppDaohang", "{\"locationName\":\"店铺\",\"latitude\":\"30.5\",\"longitude\":\"114.3\"}");
        MapDialogFragment fragment = (MapDialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MapDialogFragment).findFirst().get();
        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        assertEquals("Google Maps", dialog.getListView().getAdapter().getItem(1));

        // Tapping Google Maps starts an intent aimed at its package with a
        // `google.navigation:q=lat,lng` URI built from the page's strings. It also closes the
        // dialog.
        shadowOf(dialog).clickOnItem(1);
        idle();
        Intent navigation = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        assertEquals("google.navigation:q=30.5,114.3", navigation.getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void weChatRequestsGoAsFarAsTheSdkWithoutTheWeChatApp() {
        // The mini-program request answers "ok" even though WeChat is not installed.
        assertEquals("ok", callFromPage(page, "redirectToWxMiniProgram", "{\"id\":\"gh_1\",\"path\":\"pages/index\"}"));

        // Without WeChat, these calls evaluate no answer and show the install toast. The toast is
        // reset in between, so the second check cannot pass on the first call's toast.
        assertNull(callFromPage(page, "wxConfirmReceipt", "{\"mchId\":\"1\",\"package\":\"p\"}"));
        assertEquals("请先安装最新版本微信", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertNull(callFromPage(page, "wechatLogin", null));
        assertEquals("请先安装最新版本微信", ShadowToast.getTextOfLatestToast());
    }
}
