/*
 * Turns the push channel back on through the Alibaba Cloud push SDK and records push as on. turnOn
 * delegates to turnOnCloud, which starts the asynchronous request, stores the status inside its
 * callback and answers the listener with true without waiting for that callback.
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
 * Desc  推送通道开启 接收者
 */

public class PushOnReceiver extends Receiver {

    /**
     * 开启推送通道
     */
    public void turnOn(final Activity activity, final ResultListener listener) {
        //阿里推送通道
        turnOnCloud(activity, listener);
    }

    /**
     * 推送中台，阿里靠山
     * 通知阿里，恢复推送
     */
    private void turnOnCloud(final Activity activity, final ResultListener listener) {
        /**
         * 阿里云推推送
         * ***/
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                if (activity != null) {
                    AccountUtils.updatePushStatus(activity.getApplicationContext(), true);
                }
                Logger.i("aliyun turnOnPushChannel success");
            }

            @Override
            public void onFailed(String errorCode, String errorMsg) {
                if (activity != null) {
                    // Failure stores true as well; the two callbacks differ only in their log
                    // text.
                    AccountUtils.updatePushStatus(activity.getApplicationContext(), true);
                }
                Logger.i("aliyun turnOnPushChannel failed");
            }
        });
        // Always true and reported at once, so it shows that a request was sent, not how it ended.
        if (listener != null) {
            listener.onResult(true);
        }
    }

}
