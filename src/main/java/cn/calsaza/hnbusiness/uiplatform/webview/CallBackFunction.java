package cn.calsaza.hnbusiness.uiplatform.webview;

/**
 * Answers one bridge call, to the page or to the native caller.
 */
public interface CallBackFunction {

    /**
     * The data is whatever text the other side sent and may be null.
     */
    void onCallBack(String data);
}
