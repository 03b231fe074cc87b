// The app's run: starts the site stand-in, points the app at it and launches the launcher activity
// in Robolectric as Android would, agreeing the privacy prompt as a user does, then prints what a
// user would see. Started by the README's run command.
package cn.calsaza.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import cn.calsaza.hnbusiness.business.API;
import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.MultiLanguageUtils;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.ui.home.HomeActivity;
import cn.calsaza.uikit.ui.splash.SplashActivity;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Robolectric test that drives the splash screen and then the home screen against a local
 * SiteStandIn. waitFor idles the main looper every 10 ms and gives up silently after 10 seconds.
 * The home activity is built from the intent the splash started, and the bridge handler names are
 * read by reflection from BridgeWebView's private handlers map.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        SiteStandIn site = new SiteStandIn();
        API.getInstance().setUrl("http", site.domain());
        System.out.println("Site stand-in serving at " + site.baseUrl());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        System.out.println("Screen: SplashActivity");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog privacy = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        TextView message = privacy.findViewById(android.R.id.message);
        System.out.println("  dialog: " + shadowOf(privacy).getTitle() + " - " + message.getText().toString().trim());
        System.out.println("  tapping: " + privacy.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        privacy.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(splash::isFinishing);
        System.out.println("  app config stored, currency " + AppInfoUtils.getAppConfigs(splash).getCurrency().getSymbol()
                + "; language pack " + AppInfoUtils.getLanguage(splash) + " stored, 'cancel' reads "
                + MultiLanguageUtils.getMultiTextConfig(splash).getTextCancel());

        Intent next = shadowOf(splash).getNextStartedActivity();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        BridgeWebView page = home.findViewById(R.id.web_view);
        System.out.println("Screen: HomeActivity");
        System.out.println("  page: " + shadowOf(page).getLastLoadedUrl() + " (merchant base " + Constant.BASE_URL + ")");
        Field handlers = BridgeWebView.class.getDeclaredField("handlers");
        handlers.setAccessible(true);
        System.out.println("  bridge handlers ready: " + new TreeSet<>(((Map<?, ?>) handlers.get(page)).keySet()));
        site.shutdown();
    }
}
