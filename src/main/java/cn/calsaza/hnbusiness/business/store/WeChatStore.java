/*
 * Connects a web page's JavaScript bridge to the WeChat open SDK. Each WeChatAction type passed to
 * onAction registers a named handler on the inherited webView that builds a WeChat request and
 * sends it through an IWXAPI created for the activity. Two handlers use the app ID from HNInitial,
 * while the mini program handler takes it from the action's own data map. Replies go back through
 * the page's CallBackFunction, either directly or by way of a ResultListener.
 */
package cn.calsaza.hnbusiness.business.store;

import android.text.TextUtils;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.business.actions.WeChatAction;
import cn.calsaza.hnbusiness.business.store.base.Store;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.util.CommonUtil;
import cn.calsaza.hnbusiness.function.util.JsonUtils;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.uiplatform.webview.CallBackFunction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class WeChatStore extends Store<WeChatAction> {

    @Override
    public void onAction(WeChatAction action) {
        super.onAction(action);
        // The data map may be null; login then registers nothing, and the mini program handler
        // falls back to an empty app ID.
        Map<String, Object> params = action.getData();
        switch (action.getType()) {
            case "type_wxConfirmReceipt":
                wxConfirmReceipt();
                break;
            case "type_redirect_wx_mini_program":
                redirectWXMiniProgram(params);
                break;
            case "type_wechat_login":
                if (params!=null){
                    wechatLogin((ResultListener<CallBackFunction>) params.get("resultListener"));
                }
                break;
        }
    }

    private void wxConfirmReceipt() {

        webView.registerHandler("wxConfirmReceipt", (data, function) -> {
            // An empty or null payload is ignored without a reply.
            if (data == null || TextUtils.isEmpty(data)) {
                return;
            }
            JsonElement json = JsonParser.parseString(data);
            // The merchant ID and package come from the page, while the app ID comes from
            // HNInitial.
            String mchId = JsonUtils.getJSObjectPrimitiveValue(json, "mchId");
            String pack = JsonUtils.getJSObjectPrimitiveValue(json, "package");
            String appId = HNInitial.getSingleton().getWxAppID();

            IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, appId);
            // With WeChat missing, a toast is shown and the page gets no reply.
            if (!msgApi.isWXAppInstalled()) {
                CommonUtil.overrideToast(activity, "请先安装最新版本微信");
                return;
            }
            // minimum WeChat API level that supports opening business views
            boolean supportOpenBusinessView = msgApi.getWXAppSupportAPI() >= 620889344;
            if (supportOpenBusinessView) {
                WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
                // The business view is asked to run a merchant transfer, with the query string
                // built below.
                req.businessType = "requestMerchantTransfer";

                try {
                    // Every value is URL-encoded, so '=', '+', '/' or '&' in one can't break the query.
                    req.query = "mchId=" + URLEncoder.encode(mchId, "UTF-8") + "&appId=" + URLEncoder.encode(appId, "UTF-8") + "&package=" + URLEncoder.encode(pack, "UTF-8");
                    // The page is answered "ok" only when the SDK accepts the request; a rejected
                    // request sends nothing back.
                    if (msgApi.sendReq(req)){
                        function.onCallBack("ok");
                    }
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every Java runtime must support, so this branch is not
                    // expected to run.
                    e.printStackTrace();
                }
            } else {
                CommonUtil.overrideToast(activity, "你的微信版本过低，请更新至最新版本。");
            }

        });
    }

    /**
     * The params map is captured when the action is dispatched, so the app ID is fixed at
     * registration and the page cannot change it.
     */
    private void redirectWXMiniProgram(Map<String, Object> params) {

        webView.registerHandler("redirectToWxMiniProgram", (data, function) -> {
            JSONObject json = JSON.parseObject(data);
            // A missing "path" or "id" becomes "", and the request is still sent.
            String path = json.getString("path") == null ? "" :
                    json.getString("path");
            String miniProgramId = json.getString("id") == null ? "" :
                    json.getString("id");

            String wxAppId = params == null ? "" : params.get("wxAppID").toString();

            Logger.i("redirectWXMiniProgram wxapid=" + wxAppId + "  miniProgramId=" + miniProgramId + "  path=" + path);
            IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, wxAppId, false);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = miniProgramId;
            req.path = path;
            // Always targets the released mini program, not a development or preview build.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            msgApi.sendReq(req);
            // "ok" is sent whether or not sendReq accepted the request.
            function.onCallBack("ok");
        });
    }

    private void wechatLogin(ResultListener<CallBackFunction> listener) {
        webView.registerHandler("wechatLogin", (data, function) -> {
            String wxAppID = HNInitial.getSingleton().getWxAppID();
            IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, wxAppID);
            if (!msgApi.isWXAppInstalled()) {
                CommonUtil.overrideToast(activity, "请先安装最新版本微信");
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is made unique per call by appending the current time, for example
            // "wechat_login" followed by 1000 gives "wechat_login1000".
            req.state = "wechat_login" + System.currentTimeMillis();
            msgApi.sendReq(req);
            // No reply is sent here; the listener gets the page's callback so the login result can
            // be returned once WeChat responds.
            if (listener!=null){
                listener.onResult(function);
            }
        });

    }

    private void wechatPay(ResultListener<CallBackFunction> listener) {

    }



}
