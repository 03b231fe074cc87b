/*
 * Turns off the push channel through the Alibaba Cloud push SDK and records push as off for the
 * app. turnOff delegates to turnOffCloud, which starts the asynchronous request and then answers
 * the listener with null without waiting for the SDK callback.
 */
package cn.calsaza.hnbusiness.function.receiver;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Receiver;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.Logger;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * Desc  关闭推送 接收者
 */

public class PushOffReceiver extends Receiver {

    /**
     * 关闭推送
     */
    public void turnOff(final Activity activity, String passport, final ResultListener resultListener) {
        //阿里云推送
        turnOffCloud(activity, passport, resultListener);
    }

    /**
     * 阿里推送之关闭
     */
    private void turnOffCloud(final Activity activity, final String passport, final ResultListener resultListener) {
        /**
         * 阿里云推推送
         * ***/
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                if (activity != null) {
                    AccountUtils.updatePushStatus(activity.getApplicationContext(), false);
                }
                Logger.i("aliyun push turnOffPushChannel success");
            }

            @Override
            public void onFailed(String errorCode, String s1) {
                if (activity != null) {
                    // The failure path also records push as off, so the stored status is false
                    // whatever the SDK reports; only the log line differs.
                    AccountUtils.updatePushStatus(activity.getApplicationContext(), false);
                }
                Logger.i("aliyun push turnOffPushChannel error: " + errorCode);
            }
        });
        // Called right after the request is sent, so the null result carries no success or failure
        // information.
        if (resultListener != null) {
            resultListener.onResult(null);
        }
    }

}
