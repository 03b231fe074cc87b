/*
 * WeChat's SDK hands its results to this activity: onCreate and onNewIntent pass the intent to
 * IWXAPI, which calls onReq or onResp. A successful login response's code goes to getWxToken, and
 * the resulting openid is posted as a WeChatEvent that HomeActivity.onWeChat sends to the page.
 * Each branch of onReq and onResp ends in finish, the successful one only after the token call
 * answers.
 */
package cn.calsaza.uikit.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.business.event.WeChatEvent;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat's callback: a login's code is exchanged for the openid, which goes to the page through a
 * WeChatEvent.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, HNInitial.getSingleton().getWxAppID(), false);
        // An intent the SDK cannot handle closes the activity at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Anything other than a successful login response, such as a share result or a cancelled
        // login, closes without a request.
        if (!(resp instanceof SendAuth.Resp) || resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }
        new HNClientFactory().getWxToken(((SendAuth.Resp) resp).code, new HNCallback<String, HNError>() {
            @Override
            public void onSuccess(String openId) {
                WeChatEvent event = new WeChatEvent();
                // The openid travels in eventName.
                event.eventName = openId;
                EventBus.getDefault().post(event);
                finish();
            }

            @Override
            public void onFail(HNError error) {
                Logger.i("getWxToken failed: " + error.code() + " " + error.msg());
                finish();
            }
        });
    }
}
