package cn.calsaza.hnbusiness.uiplatform.webview;

/**
 * A native handler the page calls by name through window.WebViewJavascriptBridge.callHandler.
 */
public interface BridgeHandler {

    /**
     * Called on the main thread. Call function from the main thread as well, since it evaluates
     * JavaScript.
     */
    void handler(String data, CallBackFunction function);
}
