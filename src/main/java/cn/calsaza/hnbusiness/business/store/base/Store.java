/*
 * Holds the web view, activity and status listener that an action carries, so that subclasses
 * handling that action can reach them, next to the shared Control instance.
 */
package cn.calsaza.hnbusiness.business.store.base;

import androidx.fragment.app.FragmentActivity;

import cn.calsaza.hnbusiness.business.actions.base.BaseAction;
import cn.calsaza.hnbusiness.function.command.base.Control;
import cn.calsaza.hnbusiness.function.listener.StatusListener;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;

import java.util.Map;

/**
 * 基础store，其他所有的store需要继承该类，
 * store主要用于从action中获取数据，
 * 业务逻辑需要访问webview等数据
 */
@SuppressWarnings("unused")
public abstract class Store<T extends BaseAction> {

    protected BridgeWebView webView = null;
    protected FragmentActivity activity = null;
    protected StatusListener statusListener = null;
    protected Control control = Control.INSTANCE;

    protected Store() {

    }

    /**
     * Reads the three entries from the action's data map by key. A missing key sets its field to
     * null, a null map leaves every field as it was, and an entry of the wrong type throws
     * ClassCastException.
     */
    public void onAction(T action) {
        Map<String, Object> data = action.getData();
        if (data != null) {
            webView = (BridgeWebView) data.get("webview");
            activity = (FragmentActivity) data.get("activity");
            statusListener = (StatusListener) data.get("statusListener");
        }
    }

}
