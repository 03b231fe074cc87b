/*
 * Receiver that asks the WeChat app, through its open SDK, to launch a mini program at a given
 * page path.
 */
package cn.calsaza.hnbusiness.function.receiver;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Receiver;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Desc  打开微信小程序
 */
public class WeChatMiniProgramReceiver extends Receiver {

    public void redirectMiniProgram(Activity activity, String appID, String miniProgramID, String path) {
        // A new API object is created on every call and bound to appID, so nothing is kept between
        // launches.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgramID;
        req.path = path;
        // Opens the published build of the mini program, not a development or trial build.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
