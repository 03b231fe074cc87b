/*
 * Application setup that runs once per process. The HNInitial fields are copied from string
 * resources first. Push registration then starts asynchronously, and the stored push switch is
 * copied into AppInfoModel. A device id is created if none is stored, and the printer binding is
 * started last.
 */
package cn.calsaza.uikit;

import android.app.Application;
import android.text.TextUtils;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.business.model.AppInfoModel;
import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.function.util.SunmiAidlUtil;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

import java.util.UUID;

/**
 * Fills HNInitial before anything touches API or Constant, then registers push and binds the
 * printer.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        HNInitial initial = HNInitial.getSingleton();
        initial.setApp(this);
        initial.setScheme(getString(R.string.setting_scheme));
        initial.setDomain(getString(R.string.setting_domain));
        initial.setWxAppID(getString(R.string.setting_wx_app_id));
        initial.setWxAppSecret(getString(R.string.setting_wx_app_secret));

        PushServiceFactory.init(this);
        CloudPushService pushService = PushServiceFactory.getCloudPushService();
        pushService.register(this, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                // The token is the push device id and is set only when registration succeeds; on
                // failure it stays "" and the error code is logged.
                AppInfoModel.INSTANCE.pushToken = pushService.getDeviceId();
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Logger.i("push register failed: " + errorCode);
            }
        });
        // This is read synchronously, so pushStatus is set before registration finishes.
        AppInfoModel.INSTANCE.pushStatus = AccountUtils.getPushStatus(this) ? "on" : "off";

        // A random UUID is stored only when no value exists yet, so the id stays the same across
        // launches.
        if (TextUtils.isEmpty(AppInfoUtils.getSpDeviceUniqueValue(this))) {
            AppInfoUtils.generateSpDeviceUniqueValue(this, UUID.randomUUID().toString());
        }

        SunmiAidlUtil.getInstance().connectPrinterService(this);
    }
}
