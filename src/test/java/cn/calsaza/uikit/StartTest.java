/*
 * Follows the app's start from SplashActivity to HomeActivity, and also checks the WeChat entry
 * activity. Agreeing to the privacy dialog stores the agreement, the app config and the language
 * texts, then finishes the splash and starts Home. Opening Home then loads BASE_URL, which is
 * built from the site domain, registers the app and WeChat stores and starts a service.
 * Disagreeing finishes the splash without starting anything.
 */
package cn.calsaza.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.business.TYPE;
import cn.calsaza.hnbusiness.business.dispatcher.HNDispatcher;
import cn.calsaza.hnbusiness.business.event.WeChatEvent;
import cn.calsaza.hnbusiness.business.model.AppInfoModel;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.MultiLanguageUtils;
import cn.calsaza.uikit.ui.home.HomeActivity;
import cn.calsaza.uikit.ui.splash.SplashActivity;
import cn.calsaza.uikit.wxapi.WXEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestSupport {

    @Test
    public void startAgreesPrivacyStoresConfigAndLanguageThenOpensTheMerchantPage() {
        // The push token and device value must already be set before any activity is created.
        assertFalse(AppInfoModel.INSTANCE.pushToken.isEmpty());
        assertFalse(AppInfoUtils.getSpDeviceUniqueValue(RuntimeEnvironment.getApplication()).isEmpty());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The privacy dialog appears only after a delay, so the test keeps idling the main looper
        // until it exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog privacy = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(AppInfoUtils.isAgreePrivacy(splash));
        // The currency symbol shows that the app config fetched from the site was stored when the
        // privacy dialog was accepted.
        assertEquals("¥", AppInfoUtils.getAppConfigs(splash).getCurrency().getSymbol());

        waitFor(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The language texts are stored before the splash moves on, so the cancel label is already
        // readable here.
        assertEquals("取消", MultiLanguageUtils.getMultiTextConfig(splash).getTextCancel());

        // Robolectric does not launch the intent the splash started, so Home is opened separately
        // with the shared helper.
        HomeActivity home = startHome().get();
        // BASE_URL is made of the scheme, the site domain given in setUp and the fixed `/wmsj`
        // path, and the web view loads it unchanged.
        assertEquals("http://" + site.domain() + "/wmsj", Constant.BASE_URL);
        assertEquals(Constant.BASE_URL, shadowOf(webView(home)).getLastLoadedUrl());
        assertNotNull(HNDispatcher.getDefault().getStores().get(TYPE.REGISTER_STORE_APP));
        assertNotNull(HNDispatcher.getDefault().getStores().get(TYPE.REGISTER_STORE_WECHAT));
        Intent service = shadowOf(home).getNextStartedService();
        assertNotNull(service);
    }

    @Test
    public void disagreeingThePrivacyLeavesTheAppWithoutOpeningThePage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
        assertFalse(AppInfoUtils.isAgreePrivacy(splash));
        // Disagreeing finishes the splash without starting any activity and leaves the agreement
        // unset.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void weChatCallbackWithoutALoginCodeClosesWithoutAnswer() {
        // A full setup with no launch intent finishes the entry activity straight away.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());

        // Only `create` is run here, so the activity stays open until the response below is
        // handled.
        WXEntryActivity login = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        List<WeChatEvent> events = new ArrayList<>();
        Object subscriber = new Object() {
            @Subscribe
            public void onWeChat(WeChatEvent event) {
                events.add(event);
            }
        };
        EventBus.getDefault().register(subscriber);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // A successful response with an empty code finishes the activity and posts no WeChatEvent.
        // The subscriber is removed after the idle so it catches anything posted in between.
        resp.code = "";
        login.onResp(resp);
        idle();
        EventBus.getDefault().unregister(subscriber);
        assertTrue(login.isFinishing());
        assertTrue(events.isEmpty());
    }
}
