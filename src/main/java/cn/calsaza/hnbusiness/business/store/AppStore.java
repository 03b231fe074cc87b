/*
 * Serves a web page's JavaScript bridge for app-level features. Each AppAction type passed to
 * onAction registers a named bridge handler on the inherited webView, and that handler runs later
 * when the page calls the name, so an action must be dispatched before the page's call can be
 * answered. Handlers read the page's JSON with fastjson and answer through the CallBackFunction
 * they receive, either at once or by handing it to a ResultListener taken from the action's data
 * map. Push, badge and logout work runs as commands through the inherited control, and the push
 * state is shared in AppInfoModel.INSTANCE.pushStatus, which the login, set and get handlers all
 * touch.
 */
package cn.calsaza.hnbusiness.business.store;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import cn.calsaza.hnbusiness.business.actions.AppAction;
import cn.calsaza.hnbusiness.business.event.EventOnForcePageReload;
import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.business.model.AppInfoModel;
import cn.calsaza.hnbusiness.business.model.ImageDataModel;
import cn.calsaza.hnbusiness.business.model.LoginFinishModel;
import cn.calsaza.hnbusiness.business.model.MapDataModel;
import cn.calsaza.hnbusiness.business.store.base.Store;
import cn.calsaza.hnbusiness.function.command.BadgeCommand;
import cn.calsaza.hnbusiness.function.command.LogoutCommand;
import cn.calsaza.hnbusiness.function.command.PushBindCommand;
import cn.calsaza.hnbusiness.function.command.PushOffCommand;
import cn.calsaza.hnbusiness.function.command.PushOnCommand;
import cn.calsaza.hnbusiness.function.command.PushUnBindCommand;
import cn.calsaza.hnbusiness.function.cookie.CookiePersistenceHelper;
import cn.calsaza.hnbusiness.function.cookie.CookieUtils;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.BadgeReceiver;
import cn.calsaza.hnbusiness.function.receiver.LogoutReceiver;
import cn.calsaza.hnbusiness.function.receiver.PushBindReceiver;
import cn.calsaza.hnbusiness.function.receiver.PushOffReceiver;
import cn.calsaza.hnbusiness.function.receiver.PushOnReceiver;
import cn.calsaza.hnbusiness.function.receiver.PushUnBindReceiver;
import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.CommonUtil;
import cn.calsaza.hnbusiness.function.util.CookieRealmHelper;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.function.util.SPUtils;
import cn.calsaza.hnbusiness.map.model.NavMapInfo;
import cn.calsaza.hnbusiness.map.widget.MapDialogFragment;
import cn.calsaza.hnbusiness.uiplatform.webview.CallBackFunction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AppStore extends Store<AppAction> {
    @Override
    public void onAction(AppAction action) {
        super.onAction(action);
        // The cast is unchecked and the data may be null; for the cases that need a
        // "resultListener" entry, null data means no handler is registered at all, so the page's
        // later call gets no answer.
        Map<String, Object> params = (Map<String, Object>) action.getData();
        // A type not listed here is ignored after the base class has seen it.
        switch (action.getType()) {
            case "type_skip_App_Daohang":
                skipAppNavi();
                break;
            case "type_to_map":
                appToMap();
                break;
            case "type_app_login_finish":
                loginFinish();
                break;
            case "type_app_logout":
                logout();
                break;
            case "type_get_app_info":
                getAppInfo();
                break;
            case "type_set_push_status":
                setPushStatus();
                break;
            case "type_get_push_status":
                getPushStatus();
                break;
            case "type_update_app_badge_value":
                updateBadge();
                break;
            case "type_set_drag_refresh":
                if (params!=null){
                    setDragRefresh((ResultListener<String>) params.get("resultListener"));
                }
                break;
            case "type_show_qrcode_scan":
                if(params!=null){
                    showQRCodeScan((ResultListener<CallBackFunction>) params.get("resultListener"));
                }
                break;
            // These two cases differ from the rest: they call a handler on the page side at once
            // instead of registering one for the page to call.
            case "type_show_navigationbar":
                showNavigationBar();
                break;
            case "type_hide_navigationbar":
                hideNavigationBar();
                break;
            case "type_change_language":
                changeLanguage();
                break;
            case "type_get_geocoder":
                if (params!=null){
                    getGeocoder((ResultListener<CallBackFunction>) params.get("resultListener"));
                }
                break;
            case "type_go_back":
                if(params!=null){
                    goBack((ResultListener<String>) params.get("resultListener"));
                }
                break;
            case "type_page_close":
                pageClose();
                break;
            case "type_page_reload":
                pageReload();
                break;
            case "type_get_cache_size":
                getCacheSize();
                break;
            case "type_clear_cache":
                clearCache();
                break;
            case "type_save_image":
                if (params!=null){
                    saveImage((ResultListener<ImageDataModel>) params.get("resultListener"));
                }
                break;
        }
    }

    /**
     * Registers "saveImage": a missing "value" becomes "", and the model keeps the page's callback
     * so the listener can answer later; the page is also told "success" right away, before the
     * listener's work is known.
     */
    private void saveImage(ResultListener<ImageDataModel> listener) {
        webView.registerHandler("saveImage", (data, function) -> {
            JSONObject json = JSON.parseObject(data);
            String value = json.getString("value")==null ? "":json.getString("value");
            ImageDataModel model = new ImageDataModel(value);
            model.setFunction(function);
            if (listener!=null){
                listener.onResult(model);
            }
            if (function!=null){
                function.onCallBack("success");
            }
        });
    }

    private void pageReload() {
        webView.registerHandler("pageReload",(data, function) -> {
            // Handler() binds to the calling thread's looper, so the reload event is posted after
            // this bridge call returns; false marks a plain reload, unlike the language change,
            // which posts true.
            new Handler().post(() -> EventBus.getDefault().post(new EventOnForcePageReload(false)));
        });
    }

    private void pageClose() {
        webView.registerHandler("pageClose", (data, function) -> {
            // The page can only close the screen while an activity is attached; otherwise the call
            // does nothing.
            if (activity!=null){
                activity.finish();
            }
        });
    }

    /**
     * The page's raw data string, which may be null, goes to the listener unparsed, and no reply
     * is sent back.
     */
    private void goBack(ResultListener<String> listener) {
        webView.registerHandler("goBack",(data, function) -> {
            if (listener!=null){
                listener.onResult(data);
            }
        });
    }

    private void changeLanguage() {
        webView.registerHandler("changeLanguage", (data, function) -> {
            // A null payload means no region, so language, cookie and reload are all left as they
            // are.
            if (data==null){
                return;
            }
            JSONObject json = JSON.parseObject(data);
            // A missing "region" becomes "", and that empty value is still applied to the native
            // and page language and to the cookie.
            String regionValue = json.getString("region")==null ? "":json.getString("region");
            AppInfoUtils.updateLanguage(activity,regionValue);
            AppInfoUtils.updateH5Language(activity,regionValue);

            // The stored language and the current cookie are updated before the reload event is
            // posted, so the page that reloads sees the new values.
            CookieRealmHelper.updateAppLanguage(activity, regionValue);
            CookieRealmHelper.updateCurrentCookie(activity,CookieUtils.getCookie(),"");

            EventBus.getDefault().post(new EventOnForcePageReload(true));

        });
    }

    private void getGeocoder(ResultListener<CallBackFunction> listener) {
        webView.registerHandler("getGeocoder", (data, function) -> {
            // The page's callback itself is handed over, so the listener, not this handler, sends
            // the geocoder answer.
            if (listener!=null){
                listener.onResult(function);
            }
        });
    }

    private void getAppInfo() {
        webView.registerHandler("getAppInfo", (data, function) -> {
            // Builds the reply, for example {"device":"android","version":...,"title":"B P"} for
            // brand B and product P; version and serial fall back to "" when no activity is
            // attached.
            JSONObject json = new JSONObject();
            json.put("device","android");
            json.put("version",activity==null? "":CommonUtil.getVersionName(activity));
            json.put("pushToken",AppInfoModel.INSTANCE.pushToken);
            json.put("title", Build.BRAND+" "+Build.PRODUCT);
            json.put("serial",activity!=null ? AppInfoUtils.getSpDeviceUniqueValue(activity):"");

            Logger.i("getAppInfo， callback data:"+json.toJSONString());
            function.onCallBack(json.toJSONString());
        });
    }

    private void getCacheSize(){
        // The bridge name is "updateCacheSize" although the action reads as a query; the size
        // string from CommonUtil is passed back unchanged.
        webView.registerHandler("updateCacheSize", (data, function) -> {
            String size = CommonUtil.getTotalCacheSize(activity);
            Logger.i("cache size : "+size);
            function.onCallBack(size);
        });
    }

    private void clearCache(){
        webView.registerHandler("cleanCache", (data, function) -> {
            // Clearing runs on the bridge call, and the fixed message is sent once
            // CommonUtil.clearCache returns.
            CommonUtil.clearCache(activity);
            function.onCallBack("缓存清理成功");
        });
    }

    private void logout() {
        webView.registerHandler("appLogout", (data, function) -> {

            // The status listener is started before any logout command runs.
            statusListener.start();

            // One map serves both commands: the activity plus the push passport read from SPUtils
            // as the user ID; neither command takes a result callback, so the page gets no reply.
            Map<String, Object> map = new HashMap<>();
            map.put("activity", activity);
            map.put("userID",
                    SPUtils.getString("pushPassport"));
            control.doCommand(new LogoutCommand(new LogoutReceiver()), map, null);
            control.doCommand(new PushUnBindCommand(new PushUnBindReceiver()), map, null);
            Log.e("AppStore","userId="+AccountUtils.getAccountUserId(activity));

            // The stored user cookie and the live cookie are both removed after the commands are
            // dispatched, using the application context.
            CookiePersistenceHelper.clearUserCookie(activity.getApplicationContext());

            CookieUtils.removeCookie(activity.getApplicationContext());

        });
    }

    private void appToMap() {
        webView.registerHandler("skipAppMap", (data, function) -> {
            MapDataModel model = JSON.parseObject(data, MapDataModel.class);
            AppConfigModel appConfigsModel = AppInfoUtils.getAppConfigs(activity);
            String currentMapType = "";
            if (!TextUtils.isEmpty(appConfigsModel.getCurrentMapType())) {
                currentMapType = appConfigsModel.getCurrentMapType();
            }

        });
    }

    private void skipAppNavi() {
        webView.registerHandler("skipAppDaohang", (data, function) -> {
            // Without an activity there is nothing to show a dialog on, so the call is dropped.
            if (activity==null){
                return;
            }
            // Parses the payload; a null model, or a missing latitude or longitude, yields 0 there,
            // but a non-numeric latitude or longitude makes parseDouble throw.
            MapDataModel model = JSON.parseObject(data, MapDataModel.class);
            AppConfigModel appConfigsModel = AppInfoUtils.getAppConfigs(activity);
            String currentMapType = "";
            if (!TextUtils.isEmpty(appConfigsModel.getCurrentMapType())) {
                currentMapType = appConfigsModel.getCurrentMapType();
            }

            // The four flags tell the dialog which of four map app packages are installed, so it
            // can offer only those; a model with no name gives an empty location name.
            NavMapInfo mapInfo = new NavMapInfo(model==null? "":model.getLocationName(),
                    model==null || model.getLatitude()==null ? 0:Double.parseDouble(model.getLatitude()),
                    model==null || model.getLongitude()==null ? 0:Double.parseDouble(model.getLongitude()),
                    CommonUtil.isAPKExist(activity,"com.baidu.BaiduMap"),
                    CommonUtil.isAPKExist(activity,"com.autonavi.minimap"),
                    CommonUtil.isAPKExist(activity,"com.google.android.apps.maps"),
                    CommonUtil.isAPKExist(activity,"ru.yandex.yandexmaps"));
            MapDialogFragment fragment = MapDialogFragment.newInstance(mapInfo);
            // The dialog is added by tag with no container, and commitAllowingStateLoss lets it
            // commit even after the activity has saved its state, at the cost of the dialog being
            // lost if that state is restored.
            activity.getSupportFragmentManager().beginTransaction().add(fragment,"").commitAllowingStateLoss();

        });

    }

    private void loginFinish(){
        webView.registerHandler("appLoginFinish", (data, function) -> {
            // The payload must carry a numeric passport: a non-numeric one makes Integer.parseInt
            // throw before the cookie is saved or push is bound.
            LoginFinishModel model = JSON.parseObject(data, LoginFinishModel.class);

            Map<String, Object> map = new HashMap<>();
            map.put("userID", model.passport);

            AccountUtils.setAccount(activity,
                    Integer.parseInt(model.passport));

            // The cookie is saved for the newly set account before push binding starts.
            CookiePersistenceHelper.updateCurrentCookie(activity,
                    CookieUtils.getCookie());

            Log.e("AppStore","passport="+model.passport);
            // 用户登录后绑定推送账号
            control.doCommand(new PushBindCommand(new PushBindReceiver()),
                    map,
                    o -> {
                        // A null or false bind result leaves pushStatus as it was; only true sets
                        // it to "on".
                        if (o == null) {
                            return;
                        }
                        boolean isBind = (boolean) o;
                        if (isBind) {
                            AppInfoModel.INSTANCE.pushStatus = "on";
                        }
                    });
        });

    }

    private void getPushStatus(){
        webView.registerHandler("getAppPushStatus",(data, function) -> {
            // Returns whatever the last login bind or set call stored, which may still be its
            // initial value.
            function.onCallBack(AppInfoModel.INSTANCE.pushStatus);
        });
    }

    private void setPushStatus(){
        webView.registerHandler("setAppPushStatus",(data, function) -> {
            // A null payload or one that is not a JSON object ends the call with no reply to the
            // page.
            if (data == null) {
                return;
            }
            JSONObject json = JSON.parseObject(data);
            if (json == null) {
                return;
            }
            String changePushStatus = json.getString("pushStatus");
            // An account ID of -1 means no account is set and is sent as "", so the push command
            // gets an empty user ID.
            String userId =  -1== AccountUtils.getAccountUserId(activity) ? "" :
                    String.valueOf(AccountUtils.getAccountUserId(activity));
            refreshPushStatus(changePushStatus, userId, function);
        });
    }

    /**
     * 重新刷新推送状态
     *
     * @param pushStatus 推送状态
     */
    private void refreshPushStatus(String pushStatus,
                                   String userId,
                                   CallBackFunction function) {

        // The same map goes to either command: the activity and the user ID worked out by the
        // caller.
        Map<String, Object> params = new HashMap<>();
        params.put("activity", activity);
        params.put("userID",userId);

        // Any value other than "on", including "off" or a missing "pushStatus", turns push off.
        if ("on".equals(pushStatus)) {
            control.doCommand(new PushOnCommand(new PushOnReceiver()),
                    params,
                    o -> {
                        // A null result ends the callback without replying; a false result leaves
                        // pushStatus unchanged but still sends it back.
                        if (o == null ) {
                            return;
                        } else {
                            boolean isOn = (boolean) o;
                            if (isOn) {
                                AppInfoModel.INSTANCE.pushStatus = "on";
                            }
                        }
                        if (function!=null){
                            function.onCallBack(AppInfoModel.INSTANCE.pushStatus);
                        }
                    });
        } else {
            control.doCommand(new PushOffCommand(new PushOffReceiver()),
                    params,
                    o -> {
                        // Turning push off sets "off" whatever the command returns, then answers
                        // the page with it.
                        AppInfoModel.INSTANCE.pushStatus = "off";
                        if (function!=null){
                            function.onCallBack(AppInfoModel.INSTANCE.pushStatus);
                        }
                    });
        }
    }

    private void updateBadge(){

        webView.registerHandler("updateAPPBadgeValue",(data, function) -> {
            // The "badge" value is passed through as a string and is null when the key is absent;
            // BadgeCommand gets no callback.
            JSONObject json = JSON.parseObject(data);
            String count = json.getString("badge");
            Logger.i("data : "+data);

            Map<String, Object> params = new HashMap<>();
            params.put("activity", activity);
            params.put("badgeCount", count);

            control.doCommand(new BadgeCommand(new BadgeReceiver()),
                    params, null);
            // "success" is sent right after the command is dispatched, not after the badge is
            // known to have changed.
            function.onCallBack("success");
        });
    }

    private void showNavigationBar(){
        // Sends empty data to the page's handler and ignores the reply.
        webView.callHandler("showNavigationBar", "", s -> {

        });
    }

    private void hideNavigationBar(){
        webView.callHandler("hideNavigationBar", "", s -> {

        });
    }

    private void showQRCodeScan(ResultListener<CallBackFunction> function){
        webView.registerHandler("QRCodeScan",(data, func) -> {
            // The page's callback goes to the listener, which answers with the scan result.
            function.onResult(func);
        });
    }

    private void setDragRefresh(ResultListener<String> function){
        webView.registerHandler("setDragRefresh",(data, func) -> {
            // A missing "value" reaches the listener as null.
            JSONObject json = JSON.parseObject(data);
            String value = json.getString("value");
            function.onResult(value);
        });
    }
}
