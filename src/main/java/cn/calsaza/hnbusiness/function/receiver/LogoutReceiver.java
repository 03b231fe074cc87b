/*
 * Logs the user out locally by storing empty strings under the two push passport keys, then
 * clearing the saved user id for the activity.
 */
package cn.calsaza.hnbusiness.function.receiver;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Receiver;
import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.SPUtils;

/**
 * Desc  执行退出登录
 */

public class LogoutReceiver extends Receiver {

    public void logout(Activity activity) {
        //清除推送相关的账号
        SPUtils.pushString("pushPassport", "");
        SPUtils.pushString("locationPassport", "");

        //清除用户信息
        AccountUtils.clearUserId(activity);
    }

}
