/*
 * Binds an account name to the Alibaba Cloud push service. The public bind forwards to a private
 * helper, which gets the shared CloudPushService and, for a non-empty passport, starts the
 * asynchronous bind; later the listener gets true or false.
 */
package cn.calsaza.hnbusiness.function.receiver;

import android.text.TextUtils;

import cn.calsaza.hnbusiness.function.command.base.Receiver;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.util.Logger;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * Desc 推送 绑定账号系统
 */

public class PushBindReceiver extends Receiver {

    /**
     * 执行绑定
     */
    public void bind(String passport, ResultListener<Object> listener) {
        //阿里靠山
        bindCloud(passport, listener);
    }


    /**
     * 阿里 云 绑定账号
     */
    private void bindCloud(String passport, ResultListener<Object> listener) {
        /**
         * 阿里云推推送
         * ***/
        CloudPushService cloudPushService = PushServiceFactory.getCloudPushService();
        // A null or empty passport does nothing, and the listener is never called, so a caller
        // must not wait on a reply in that case.
        if (!TextUtils.isEmpty(passport)) {
            // Runs asynchronously; the outcome is logged and reported to the listener.
            cloudPushService.bindAccount(passport, new CommonCallback() {
                @Override
                public void onSuccess(String s) {
                    Logger.i("aliyun push bindAccount " + passport + " success");
                    if (listener != null) {
                        // The boolean is boxed to fit the listener's Object type.
                        listener.onResult(true);
                    }
                }

                @Override
                public void onFailed(String errorCode, String errorMsg) {
                    Logger.i("aliyun push bindAccount error: " + errorCode);
                    if (listener != null) {
                        listener.onResult(false);
                    }
                }
            });
        }
    }

}
