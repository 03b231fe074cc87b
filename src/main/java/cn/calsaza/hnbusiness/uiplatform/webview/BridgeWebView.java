/*
 * Two-way message bridge between native code and a page. After each load the client injects a
 * script that defines window.WebViewJavascriptBridge. Page calls reach PageInterface.send, which
 * runs the named native handler and answers through _answer. Native callHandler runs the page's
 * handler through _call and receives the reply through PageInterface.respond. Each side keeps its
 * own handler map and its own pending callbacks keyed by generated ids, js_n on the page and
 * java_n here.
 */
package cn.calsaza.hnbusiness.uiplatform.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * WebView with the JS bridge: the page's window.WebViewJavascriptBridge reaches the handlers
 * registered here, and callHandler reaches the handlers the page registers.
 */
public class BridgeWebView extends WebView {

    /**
     * Name of the interface object the injected script talks to.
     */
    public static final String INTERFACE_NAME = "HNBridge";

    /**
     * The script returns at once if the bridge already exists, so a second injection into the same
     * page keeps its handlers, and it then fires WebViewJavascriptBridgeReady so page code can
     * wait for it. text() passes strings unchanged and JSON-encodes other values.
     */
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},seq=0;"
            + "function text(d){return d==null?null:(typeof d==='string'?d:JSON.stringify(d));}"
            + "window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "callHandler:function(name,data,cb){var id='js_'+(++seq);if(cb)callbacks[id]=cb;"
            + INTERFACE_NAME + ".send(name,text(data),id);},"
            + "_answer:function(id,data){var cb=callbacks[id];delete callbacks[id];if(cb)cb(data);},"
            + "_call:function(name,data,id){var fn=handlers[name];if(fn)fn(data,function(r){"
            + INTERFACE_NAME + ".respond(id,text(r));});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);})();";

    /**
     * Handlers by name; registering the same name again replaces the earlier handler.
     */
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Native callbacks waiting for the page's reply, each removed once answered; a page handler
     * that never replies leaves its entry here.
     */
    private final Map<String, CallBackFunction> callbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Only callHandler advances this counter; the java_ prefix keeps these ids apart from the
     * page's js_ ids.
     */
    private long callbackSeq;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The object is reachable from page script as window.HNBridge on every page this view
        // loads.
        addJavascriptInterface(new PageInterface(), INTERFACE_NAME);
        // A client set later that does not extend BridgeWebViewClient stops the script from being
        // injected.
        setWebViewClient(new BridgeWebViewClient());
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void callHandler(String name, String data, CallBackFunction function) {
        // An id is generated even without a callback; any reply for it is then dropped in respond.
        String id = "java_" + (++callbackSeq);
        if (function != null) {
            callbacks.put(id, function);
        }
        // JSONObject.quote turns each string into a JavaScript string literal, so quotes or
        // newlines in the data cannot break the script, and null data is sent as an empty-string
        // literal.
        evaluateJavascript("WebViewJavascriptBridge._call(" + JSONObject.quote(name) + "," + JSONObject.quote(data)
                + "," + JSONObject.quote(id) + ")", null);
    }

    /**
     * Injects the page side of the bridge after each page load; a client set on this view should
     * extend it.
     */
    public static class BridgeWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs after every finished load, because each new page starts without the previous
            // page's window objects.
            view.evaluateJavascript(BRIDGE_SCRIPT, null);
        }
    }

    /**
     * Called by the page's script on a binder thread; the work moves to the main thread.
     */
    public class PageInterface {

        @JavascriptInterface
        public void send(String name, String data, String callbackId) {
            // Page calls arrive off the main thread, while evaluateJavascript and the plain
            // HashMaps are used on the main thread, so the work is posted there.
            mainHandler.post(() -> {
                BridgeHandler handler = handlers.get(name);
                if (handler != null) {
                    // The handler's answer goes back to the page's _answer with the page's own id;
                    // the page drops it if it gave no callback.
                    handler.handler(data, result -> evaluateJavascript("WebViewJavascriptBridge._answer("
                            + JSONObject.quote(callbackId) + "," + JSONObject.quote(result) + ")", null));
                }
            });
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            mainHandler.post(() -> {
                // remove makes each callback fire at most once, even if the page responds twice
                // with the same id.
                CallBackFunction function = callbacks.remove(callbackId);
                if (function != null) {
                    function.onCallBack(data);
                }
            });
        }
    }
}
