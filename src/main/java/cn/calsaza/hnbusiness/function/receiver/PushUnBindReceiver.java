/*
 * Unbinds the current account from the Alibaba Cloud push service. unbind delegates to
 * unbindCloud, which starts the asynchronous unbind and only logs the outcome.
 */
package cn.calsaza.hnbusiness.function.receiver;

import cn.calsaza.hnbusiness.function.command.base.Receiver;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.util.Logger;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * Desc 取消绑定推送账号系统
 */

public class PushUnBindReceiver extends Receiver {

    /**
     * 取消绑定
     */
    public void unbind(String passport, final ResultListener resultListener) {
        //阿里靠山
        unbindCloud(passport, resultListener);
    }


    /**
     * 阿里解绑账号
     */
    private void unbindCloud(final String passport, final ResultListener resultListener) {
        /**
         * 阿里云推推送
         * 解绑账号
         * ***/
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // No account is passed to the SDK here; passport only appears in the success log, and
        // resultListener is not called on either path.
        cloudPushService.unbindAccount(new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Logger.i("aliyun push unbindAccount " + passport + "success");
            }

            @Override
            public void onFailed(String errorCode, String s1) {
                Logger.i("aliyun push unbindAccount error: " + errorCode);
            }
        });
    }

}
