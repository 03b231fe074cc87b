/*
 * Runs the start-up chain one step per callback: getAppConfigInfo, then checkPrivacy, then
 * loadLanguage, then openHome, each step starting only after the previous one answers. A failed
 * config fetch falls back to the stored config and a failed language fetch still opens the home
 * page, so only refusing the privacy policy stops the chain.
 */
package cn.calsaza.uikit.ui.splash;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Html;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.function.util.MultiLanguageUtils;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;
import cn.calsaza.hnbusiness.nativeui.server.resp.MultiLanguageTextResp;
import cn.calsaza.uikit.ui.home.HomeActivity;

import com.google.gson.Gson;

/**
 * Launcher: fetches the app config, asks for the privacy agreement until it is given, fetches the
 * language pack, then opens HomeActivity.
 */
public class SplashActivity extends FragmentActivity {

    private final HNClientFactory clientFactory = new HNClientFactory();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clientFactory.getAppConfigInfo(new HNCallback<AppConfigModel, HNError>() {
            @Override
            public void onSuccess(AppConfigModel appConfigModel) {
                // A fetched config is stored before use, so onFail on a later launch can read it
                // back.
                AppInfoUtils.updateAppConfigs(SplashActivity.this, appConfigModel);
                checkPrivacy(appConfigModel);
            }

            @Override
            public void onFail(HNError error) {
                Logger.i("getAppConfigInfo failed: " + error.code() + " " + error.msg());
                checkPrivacy(AppInfoUtils.getAppConfigs(SplashActivity.this));
            }
        });
    }

    private void checkPrivacy(AppConfigModel appConfigModel) {
        // Once agreed, the dialog is not shown again, since the flag is stored.
        if (AppInfoUtils.isAgreePrivacy(this)) {
            loadLanguage();
            return;
        }
        // A missing config or privacy text shows an empty message rather than failing.
        String privacy = appConfigModel == null || appConfigModel.getPrivacy() == null ? "" : appConfigModel.getPrivacy();
        // setCancelable(false) forces a choice: agreeing stores the flag and continues, refusing
        // finishes the splash without opening home.
        new AlertDialog.Builder(this)
                .setTitle("隐私政策")
                .setMessage(Html.fromHtml(privacy, Html.FROM_HTML_MODE_COMPACT))
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    AppInfoUtils.updateAgreePrivacy(this, true);
                    loadLanguage();
                })
                .setNegativeButton("不同意", (dialog, which) -> finish())
                .show();
    }

    private void loadLanguage() {
        clientFactory.getMultiLanguageText(AppInfoUtils.getLanguage(this), new HNCallback<MultiLanguageTextResp, HNError>() {
            @Override
            public void onSuccess(MultiLanguageTextResp resp) {
                // The response is kept as its Gson JSON text.
                MultiLanguageUtils.setMultiLanguageText(SplashActivity.this, new Gson().toJson(resp));
                openHome();
            }

            @Override
            public void onFail(HNError error) {
                Logger.i("getMultiLanguageText failed: " + error.code() + " " + error.msg());
                openHome();
            }
        });
    }

    private void openHome() {
        // An empty URL makes HomeActivity load Constant.BASE_URL; finishing drops the splash from
        // the back stack.
        HomeActivity.open(this, "");
        finish();
    }
}
