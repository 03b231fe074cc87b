/*
 * Builds actions for the page's web bridge and sends them through the HNDispatcher singleton. The
 * constructor fills one parameter map with the activity, web view and status listener. The chained
 * with methods add app credentials to that map. Each register, do or init method wraps the same
 * map in a new AppAction or WeChatAction with a fixed type string, and dispatches it to the
 * store_app_config or store_wechat store. The target store must already be registered with
 * HNDispatcher, because dispatch looks the store up by name and calls it directly.
 */
package cn.calsaza.hnbusiness.business.actions.base;

import android.app.Activity;

import cn.calsaza.hnbusiness.business.actions.AppAction;
import cn.calsaza.hnbusiness.business.actions.WeChatAction;
import cn.calsaza.hnbusiness.business.dispatcher.HNDispatcher;
import cn.calsaza.hnbusiness.business.model.ImageDataModel;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.listener.StatusListener;
import cn.calsaza.hnbusiness.uiplatform.webview.BridgeWebView;
import cn.calsaza.hnbusiness.uiplatform.webview.CallBackFunction;

import java.util.HashMap;
import java.util.Map;

public class ActionsCreator {

    /**
     * One map shared by every action this creator dispatches, so a value put by any method stays
     * visible to all later actions.
     */
    private Map<String, Object> params = null;

    /**
     * Stores the three context objects under the keys activity, webview and statusListener, which
     * stores read back from the action's params.
     */
    public ActionsCreator(Activity activity, BridgeWebView bwebview, StatusListener statusListener) {
        params = new HashMap<>();

        params.put("activity", activity);
        params.put("webview", bwebview);
        params.put("statusListener", statusListener);
    }

    /**
     * Each with method writes one key into the shared map and returns this, so calls chain, e.g.
     * new ActionsCreator(a, w, s).withQQAppID(id).withQQAppKey(key).
     */
    public ActionsCreator withQQAppID(String id) {
        params.put("qqAppID", id);
        return this;
    }

    public ActionsCreator withQQAppKey(String key) {
        params.put("qqAppKey", key);
        return this;
    }

    /**
     * The key is wxAppID, not the method's wording, so any store reading the WeChat id must look
     * up wxAppID.
     */
    public ActionsCreator withWechatAppID(String id) {
        params.put("wxAppID", id);
        return this;
    }

    public ActionsCreator withWechatSecret(String secret) {
        params.put("wxAppSecret", secret);
        return this;
    }

    /**
     * Stored under weiboAppId, so readers must use that key.
     */
    public ActionsCreator withWeiboAkey(String weiboAppKey) {
        params.put("weiboAppId", weiboAppKey);
        return this;
    }

    /**
     * Stored under weiboAppSecret.
     */
    public ActionsCreator withWeiboSkey(String weiboSecret) {
        params.put("weiboAppSecret", weiboSecret);
        return this;
    }

    /**
     * Stored under wxMiniProgramID, the key a WeChat mini-program store would read.
     */
    public ActionsCreator withMiniProgramID(String miniProgramID) {
        params.put("wxMiniProgramID", miniProgramID);
        return this;
    }

    /**
     * 获取App信息
     */
    public void register_getAppInfo() {
        // The type string is the only thing that tells the store_app_config store which operation
        // to run; every action in this class carries the same params map.
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_get_app_info", params));
    }

    /**
     * 更新badge
     */
    public void register_updateBadgeValue() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_update_app_badge_value", params));
    }

    /**
     * 获取推送可用状态
     */
    public void register_getPushStatus() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_get_push_status", params));
    }

    /**
     * 设置推送可用状态
     */
    public void register_setPushStatus() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_set_push_status", params));
    }

    /**
     * 获取缓存大小
     */
    public void register_getCacheSize() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_get_cache_size", params));
    }

    /**
     * Asks the store_app_config store to run its cache-clearing operation with the shared params.
     */
    public void register_clearCache() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_clear_cache", params));
    }

    /**
     * 显示navigatonbar
     */
    public void do_showNavigationBar() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_show_navigationbar", params));
    }

    /**
     * 隐藏navigatonbar
     */
    public void do_hideNavigationBar() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_hide_navigationbar", params));
    }

    /**
     * 扫码
     *
     * @param callBackFunction
     */
    public void register_qr_scan(ResultListener<CallBackFunction> callBackFunction) {
        // Overwrites the single resultListener entry. The entry is never removed, so later actions
        // dispatched without their own listener still carry this one.
        params.put("resultListener", callBackFunction);
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_show_qrcode_scan", params));
    }

    /**
     * 开启下拉刷新
     */
    public void register_setDragRefresh(ResultListener<String> resultListener) {
        // Same resultListener key as the scan call, so only the most recently set listener is in
        // the map at dispatch time.
        params.put("resultListener", resultListener);
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_set_drag_refresh", params));
    }

    /**
     * 退出登录
     */
    public void register_appLogout() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_app_logout", params));
    }

    /**
     * 用户通过原生登录成功
     */
    public void register_appLoginFinish() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_app_login_finish", params));
    }

    /**
     * 初始化定位信息
     */
    public void init_location() {
        // Dispatched with the shared params only; this method takes no listener.
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_init_location", params));
    }

    /*
     * 进入选择地图页面
     */
    public void register_to_map() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_to_map", params));
    }

    /*
     * 跳转到App导航
     */
    public void register_skipAppNavi() {
        // The type string type_skip_App_Daohang must match exactly the case the store handles,
        // including its mixed case.
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_skip_App_Daohang", params));
    }

    /**
     * 语言切换
     */
    public void register_changeLanguage() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_change_language", params));
    }

    /**
     * 逆地址解析
     */
    public void register_getGeocoder(ResultListener<CallBackFunction> resultListener) {
        // Geocoding results go back through the CallBackFunction listener set here, replacing
        // whichever listener was stored before.
        params.put("resultListener", resultListener);
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_get_geocoder", params));
    }

    /**
     * 返回
     */
    public void register_back(ResultListener<String> resultListener) {
        params.put("resultListener", resultListener);
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_go_back", params));
    }

    /**
     * 网页刷新
     */
    public void register_pageReload() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_page_reload", params));
    }

    /**
     * 关闭网页
     */
    public void register_pageClose() {
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_page_close", params));
    }

    /**
     * 跳转微信小程序
     */
    public void register_redirectWXMiniProgram() {
        // Goes to store_wechat rather than store_app_config, and relies on the wxMiniProgramID and
        // WeChat credentials put earlier through the with methods.
        HNDispatcher.getDefault().dispatch("store_wechat", new WeChatAction("type_redirect_wx_mini_program", params));
    }

    /**
     * 确认收货
     */
    public void register_wxConfirmReceipt() {
        HNDispatcher.getDefault().dispatch("store_wechat", new WeChatAction("type_wxConfirmReceipt", params));
    }

    /**
     * 微信登录
     */
    public void register_wechatLogin(ResultListener<CallBackFunction> resultListener) {
        // Puts the listener before dispatching, so the WeChat store can read it from params when
        // it handles the login.
        params.put("resultListener", resultListener);
        HNDispatcher.getDefault().dispatch("store_wechat", new WeChatAction("type_wechat_login", params));
    }

    /**
     * 保存图片
     */
    public void register_saveImage(ResultListener<ImageDataModel> resultListener) {
        // The listener's type differs from the other calls (ImageDataModel), yet it shares the
        // same key, so a store must cast to the type its case expects.
        params.put("resultListener", resultListener);
        HNDispatcher.getDefault().dispatch("store_app_config", new AppAction("type_save_image", params));
    }

}
