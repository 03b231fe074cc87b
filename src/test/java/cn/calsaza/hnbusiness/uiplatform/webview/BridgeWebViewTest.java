/*
 * Checks both directions of the JavaScript bridge on a bare BridgeWebView under Robolectric. Page
 * calls come in through the registered PageInterface object and their answers are read back as the
 * last evaluated script. Calls from Java are seen as evaluated `_call` scripts and answered
 * through `respond`. The page-side script is injected from the view's WebViewClient when a page
 * finishes loading.
 */
package cn.calsaza.hnbusiness.uiplatform.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BridgeWebViewTest {

    private final BridgeWebView view = new BridgeWebView(RuntimeEnvironment.getApplication());
    /**
     * The shadow returns the object registered under INTERFACE_NAME, so `send` and `respond` go
     * down the same path as calls from the page's script.
     */
    private final BridgeWebView.PageInterface page =
            (BridgeWebView.PageInterface) shadowOf(view).getJavascriptInterface(BridgeWebView.INTERFACE_NAME);

    @Test
    public void aPageCallReachesItsHandlerOnTheMainThreadAndTheAnswerGoesBack() {
        List<String> received = new ArrayList<>();
        // The handler records whether it runs on the main looper, so the test sees that handlers
        // are not run on the caller's thread.
        view.registerHandler("echo", (data, function) -> {
            received.add(data + (Looper.myLooper() == Looper.getMainLooper() ? "@main" : ""));
            function.onCallBack("got \"" + data + "\"");
        });
        page.send("echo", "{\"a\":1}", "js_1");
        // No handler is registered for this name, so this call adds nothing to `received` and
        // evaluates no script after the js_1 answer.
        page.send("unknown", "x", "js_2");
        // Both sends only post work to the main looper, so handlers run only after this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("{\"a\":1}@main"), received);
        // The handler's answer is written as a JSON string literal, so its inner quotes come out
        // as `\"`. The page's callback id is passed back unchanged as the first argument.
        assertEquals("WebViewJavascriptBridge._answer(\"js_1\",\"got \\\"{\\\"a\\\":1}\\\"\")",
                shadowOf(view).getLastEvaluatedJavascript());
    }

    @Test
    public void callHandlerReachesThePageAndItsAnswerReachesTheCallback() {
        List<String> answers = new ArrayList<>();
        // Ids for calls from Java are numbered from 1 on each new view, so the first call here is
        // `java_1`.
        view.callHandler("showNavigationBar", "", answers::add);
        assertEquals("WebViewJavascriptBridge._call(\"showNavigationBar\",\"\",\"java_1\")",
                shadowOf(view).getLastEvaluatedJavascript());

        page.respond("java_1", "shown");
        // A second answer to the same id does not reach the callback again, so the callback runs
        // once and `answers` holds one entry.
        page.respond("java_1", "again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("shown"), answers);
    }

    @Test
    public void thePageSideIsInjectedWhenAPageFinishes() {
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://127.0.0.1/wmsj");
        String script = shadowOf(view).getLastEvaluatedJavascript();
        assertEquals(true, script.contains("window.WebViewJavascriptBridge={"));
        assertEquals(true, script.contains("WebViewJavascriptBridgeReady"));
    }
}
