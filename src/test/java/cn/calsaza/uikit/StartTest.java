package cn.calsaza.uikit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.business.TYPE;
import cn.calsaza.hnbusiness.business.dispatcher.HNDispatcher;
import cn.calsaza.hnbusiness.business.model.AppInfoModel;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.MultiLanguageUtils;
import cn.calsaza.uikit.ui.home.HomeActivity;
import cn.calsaza.uikit.ui.splash.SplashActivity;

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
        assertFalse(AppInfoModel.INSTANCE.pushToken.isEmpty());
        assertFalse(AppInfoUtils.getSpDeviceUniqueValue(RuntimeEnvironment.getApplication()).isEmpty());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog privacy = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(AppInfoUtils.isAgreePrivacy(splash));
        assertEquals("¥", AppInfoUtils.getAppConfigs(splash).getCurrency().getSymbol());

        waitFor(splash::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals("取消", MultiLanguageUtils.getMultiTextConfig(splash).getTextCancel());

        HomeActivity home = startHome().get();
        assertEquals("http://" + site.domain() + "/wmsj", Constant.BASE_URL);
        assertEquals(Constant.BASE_URL, shadowOf(webView(home)).getLastLoadedUrl());
        assertNotNull(HNDispatcher.getDefault().getStores().get(TYPE.REGISTER_STORE_APP));
        assertNotNull(HNDispatcher.getDefault().getStores().get(TYPE.REGISTER_STORE_WECHAT));
        Intent service = shadowOf(home).getNextStartedService();
        assertNotNull(service);
    }
}
