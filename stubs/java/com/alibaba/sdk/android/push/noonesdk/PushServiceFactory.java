// Stand-in for the Alibaba cloud push SDK, which no registry serves. The push service is kept in
// this process: a device id made at registration, the bound account and whether the channel is on.
// Each callback answers from that state; no message ever arrives.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.UUID;

public class PushServiceFactory {

    private static final InProcessPushService SERVICE = new InProcessPushService();

    /**
     * Does nothing in this stub, whereas the SDK's init must run before its push service can be
     * used.
     */
    public static void init(Context context) {
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    private static class InProcessPushService implements CloudPushService {
        private String deviceId;
        private String account;
        private boolean channelOn = true;

        @Override
        public synchronized void register(Context context, CommonCallback callback) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            callback.onSuccess(deviceId);
        }

        @Override
        public synchronized String getDeviceId() {
            return deviceId;
        }

        @Override
        public synchronized void bindAccount(String account, CommonCallback callback) {
            if (TextUtils.isEmpty(account)) {
                callback.onFailed("-1", "account is empty");
                return;
            }
            this.account = account;
            callback.onSuccess(account);
        }

        @Override
        public synchronized void unbindAccount(CommonCallback callback) {
            if (account == null) {
                callback.onFailed("-1", "no account bound");
                return;
            }
            account = null;
            callback.onSuccess("");
        }

        @Override
        public synchronized void turnOnPushChannel(CommonCallback callback) {
            channelOn = true;
            callback.onSuccess("on");
        }

        @Override
        public synchronized void turnOffPushChannel(CommonCallback callback) {
            channelOn = false;
            callback.onSuccess("off");
        }

        @Override
        public synchronized String toString() {
            return "device=" + deviceId + " account=" + account + " channel=" + (channelOn ? "on" : "off");
        }
    }
}
