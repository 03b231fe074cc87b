package cn.calsaza.uikit;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.calsaza.hnbusiness.business.API;
import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;
import cn.calsaza.standin.SiteStandIn;
import cn.calsaza.uikit.ui.home.HomeActivity;

import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared by the tests: the site stand-in the app is pointed at, the page's side of the bridge,
 * and waiting for the main thread.
 */
public abstract class AppTestSupport {

    /**
     * Static, so page-side ids keep rising across every call in the run and answer() never matches
     * an answer left over from an earlier call.
     */
    private static int pageCalls;

    protected SiteStandIn site;

    @Before
    public void startSite() throws Exception {
        site = new SiteStandIn();
        // The app's requests must point at the site before anything builds a URL. That includes
        // the config fetch in startHome() and Constant.BASE_URL.
        API.getInstance().setUrl("http", site.domain());
    }

    @After
    public void stopSite() throws Exception {
        site.shutdown();
    }

    /**
     * Polls for up to 10 seconds and drains the main looper on each round. Work finished on other
     * threads only posts results there, and they run only when the looper is idled. Throws
     * AssertionError("timed out") when the time runs out.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores the site's app config as the start does, then opens HomeActivity.
     */
    protected static ActivityController<HomeActivity> startHome() {
        // HomeActivity reads the stored app config, so the fetch must finish before the activity
        // is built. The fetch is asynchronous, hence the waitFor below.
        new HNClientFactory().getAppConfigInfo(new HNCallback<AppConfigModel, HNError>() {
            @Override
            public void onSuccess(AppConfigModel config) {
                AppInfoUtils.updateAppConfigs(RuntimeEnvironment.getApplication(), config);
            }

            @Override
            public void onFail(HNError error) {
                throw new AssertionError(error.msg());
            }
        });
        waitFor(() -> AppInfoUtils.getAppConfigs(RuntimeEnvironment.getApplication()) != null);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    protected static BridgeWebView webView(HomeActivity activity) {
        return activity.findViewById(R.id.web_view);
    }

    /**
     * Calls a native handler as the page's script does and returns the answer the bridge
     * evaluates back into the page, or null when there is none.
     */
    protected static String callFromPage(BridgeWebView view, String handler, String data) {
        // Ids take the same "js_<n>" form the page's script uses.
        String id = "js_" + (++pageCalls);
        BridgeWebView.PageInterface page = (BridgeWebView.PageInterface) shadowOf(view)
                .getJavascriptInterface(BridgeWebView.INTERFACE_NAME);
        page.send(handler, data, id);
        idle();
        return answer(view, id);
    }

    /**
     * The answer to the page's call with that callback id (any id when null), if it is the last
     * script evaluated.
     */
    protected static String answer(BridgeWebView view, String id) {
        String script = shadowOf(view).getLastEvaluatedJavascript();
        String head = "WebViewJavascriptBridge._answer(";
        // With an id, the script must begin with _answer("js_3", for example. A null id accepts an
        // answer to any call.
        if (script == null || !script.startsWith(head + (id == null ? "" : "\"" + id + "\","))) {
            return null;
        }
        try {
            // The arguments are wrapped in brackets to parse them as a JSON array, after dropping
            // the closing parenthesis. For example, _answer("js_1","ok") gives ["js_1","ok"], and
            // index 1 is "ok".
            return new JSONArray("[" + script.substring(head.length(), script.length() - 1) + "]").getString(1);
        } catch (Exception e) {
            throw new AssertionError(script, e);
        }
    }
}
