/*
 * Wraps two Retrofit service interfaces in callback-style methods that turn each HTTP result into
 * either a parsed model or an HNError. Each async method enqueues its call, then checks HTTP
 * success, then a non-null body, then its own content, and reports the first failing check through
 * callback.onFail. Logical failures use code -1, while non-2xx replies carry the HTTP status code
 * and message. getNewOrder instead hands back the raw Call for the caller to run.
 */
package cn.calsaza.hnbusiness.nativeui.server;

import android.text.TextUtils;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.function.util.JsonUtils;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.common.error.NoThrowError;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;
import cn.calsaza.hnbusiness.nativeui.server.resp.MultiLanguageTextResp;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HNClientFactory extends BaseServerClient {

    public final String TAG = "HNClientFactory";

    private HNService mService;
    private EncryptService encryptService;

    /**
     * Both services come from the same Retrofit instance, so they share its base URL and client
     * setup.
     */
    public HNClientFactory() {
        Retrofit retrofit = createRetrofit();
        mService = retrofit.create(HNService.class);
        encryptService = retrofit.create(EncryptService.class);
    }

    public void getWxToken(String code, HNCallback<String, HNError> callback) {
        // A null or empty code fails at once through the callback, and no network request is made.
        if (TextUtils.isEmpty(code)) {
            callback.onFail(new NoThrowError(-1, "code is null"));
        } else {
            Map<String, String> params = new HashMap<>();
            // These four values travel in the query string of a POST, because EncryptService
            // declares its parameters with @QueryMap.
            params.put("appid", HNInitial.getSingleton().getWxAppID());
            params.put("secret", HNInitial.getSingleton().getWxAppSecret());
            params.put("code", code);
            params.put("grant_type", "authorization_code");

            // An absolute URL given through @Url replaces the Retrofit base URL, so this call goes
            // to the WeChat OAuth endpoint rather than the app server.
            encryptService.request("https://api.weixin.qq.com/sns/oauth2/access_token", params).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (response.isSuccessful()) {
                        //调用成功
                        JsonObject object = response.body();
                        if (object != null) {
                            //判断解析是否成功
                            String errCode = JsonUtils.getJSObjectPrimitiveValue(object, "errcode");
                            // A non-empty errcode marks an error reply; its errmsg becomes the
                            // failure message and openid is not read.
                            if (!TextUtils.isEmpty(errCode)) {
                                //返回错误
                                String errMsg = JsonUtils.getJSObjectPrimitiveValue(object, "errmsg");
                                callback.onFail(new NoThrowError(-1, errMsg));
                            } else {
                                //获取openId
                                String openId = JsonUtils.getJSObjectPrimitiveValue(object, "openid");
                                // A reply without errcode still fails when openid is empty, so
                                // onSuccess only ever receives a non-empty openId.
                                if (TextUtils.isEmpty(openId)) {
                                    callback.onFail(new NoThrowError(-1, "openId is null"));
                                } else {
                                    callback.onSuccess(openId);
                                }
                            }
                        } else {
                            callback.onFail(new NoThrowError(-1, "body is null"));
                        }
                    } else {
                        // Non-2xx replies pass the HTTP status through, e.g. a 500 reply becomes
                        // NoThrowError(500, message).
                        callback.onFail(new NoThrowError(response.code(), response.message()));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network and conversion failures arrive here and are wrapped together with
                    // their Throwable.
                    callback.onFail(new NoThrowError(t));
                }
            });
        }
    }

    public void getAppConfigInfo(HNCallback<AppConfigModel, HNError> callback) {
        // Math.random() is sent as query parameter v, so each request URL differs and caches
        // cannot serve an old config.
        mService.getAppConfigInfo(Math.random()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    if (body != null) {
                        // The Gson body is turned back into a string and parsed with fastjson into
                        // AppConfigModel.
                        AppConfigModel appConfigModel = JSONObject.parseObject(body.toString(), AppConfigModel.class);
                        if (appConfigModel == null) {
                            callback.onFail(new NoThrowError(-1, "appVersion is null"));
                        } else {
                            callback.onSuccess(appConfigModel);
                        }
                    } else {
                        callback.onFail(new NoThrowError(-1, "body is null"));
                    }
                } else {
                    callback.onFail(new NoThrowError(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFail(new NoThrowError(t));
            }
        });
    }

    public void getUpdateInfo(HNCallback<AppVersion, HNError> callback) {
        // Reads the same appConfig.json endpoint as getAppConfigInfo but keeps only the Android
        // update record.
        mService.getUpdateInfo(Math.random()).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    if (body != null && !body.isJsonNull() && body.isJsonObject()) {
                        // The record sits at cfg_app_info.business.android; e.g.
                        // {"cfg_app_info":{"business":{"android":{"version":"v2.1","force":"1"}}}}
                        // gives an AppVersion whose getVersionName() returns 2.1 and
                        // isForceUpdate() returns true. Each level must be a non-null JSON object,
                        // and a missing level fails with its own message.
                        JsonElement appConfig = body.get("cfg_app_info");
                        if (appConfig != null && !appConfig.isJsonNull() && appConfig.isJsonObject()) {
                            JsonElement appBusinessInfo = appConfig.getAsJsonObject().get("business");
                            if (appBusinessInfo != null && !appBusinessInfo.isJsonNull() && appBusinessInfo.isJsonObject()) {
                                JsonElement androidElement = appBusinessInfo.getAsJsonObject().get("android");
                                if (androidElement != null && !androidElement.isJsonNull() && androidElement.isJsonObject()) {
                                    AppVersion appVersion = new Gson().fromJson(androidElement, AppVersion.class);
                                    if (appVersion == null) {
                                        callback.onFail(new NoThrowError(-1, "appVersion is null"));
                                    } else {
                                        callback.onSuccess(appVersion);
                                    }
                                } else {
                                    callback.onFail(new NoThrowError(-1, "android portal apk info is null"));
                                }
                            } else {
                                callback.onFail(new NoThrowError(-1, "android business apk info is null"));
                            }
                        } else {
                            callback.onFail(new NoThrowError(-1, "appConfig is null"));
                        }
                    } else {
                        callback.onFail(new NoThrowError(-1, "body is null"));
                    }
                } else {
                    callback.onFail(new NoThrowError(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFail(new NoThrowError(t));
            }
        });
    }

    /**
     * Returns the call without enqueueing it, so the caller chooses execute or enqueue and handles
     * the JsonObject itself; it always sends action=checkLastOrder and app=1 with the given
     * account id.
     */
    public Call<JsonObject> getNewOrder(int appUid) {
        return mService.getNewOrder("checkLastOrder", 1, appUid);
    }

    /**
     * 获取国际化配置
     *
     * @param region 地区
     * @param callback 结果回调
     */
    public void getMultiLanguageText(String region, HNCallback<MultiLanguageTextResp, HNError> callback) {

        // A null or empty region falls back to zh-CN, so the request always carries a region
        // value.
        if (TextUtils.isEmpty(region)) {
            region = "zh-CN";
        }

        mService.getMultiLanguageText(region).enqueue(new Callback<JsonObject>() {

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    JsonObject body = response.body();
                    if (body != null) {
                        // The Gson result goes straight to onSuccess, without the content checks
                        // the other methods make.
                        MultiLanguageTextResp result = new Gson().fromJson(body, MultiLanguageTextResp.class);
                        callback.onSuccess(result);
                    } else {
                        callback.onFail(new NoThrowError(-1, "body is null"));
                    }
                } else {
                    callback.onFail(new NoThrowError(response.code(), response.message()));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.onFail(new NoThrowError(t));
            }
        });
    }
}
