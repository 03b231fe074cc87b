/*
 * Keeps app-wide settings in the default SharedPreferences: version info and app configuration as
 * Gson JSON, plus flags and strings for foreground state, privacy consent, last version name, a
 * device value, the H5 language and the app language. Every public method resolves the preferences
 * through getPreferences, which returns null for a null context. Setters then do nothing, and
 * getters fall back to the same default they use for a missing key. Objects go in with Gson.toJson
 * and come back with Gson.fromJson, so stored JSON must keep matching the fields of AppVersion and
 * AppConfigModel.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.calsaza.hnbusiness.business.model.AppConfigModel;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;

import com.google.gson.Gson;

/**
 * APP 动态相关配置信息类
 */
public class AppInfoUtils {
    private final static String TAG = "AppInfoUtils";

    /**
     * APP 版本数据
     */
    private final static String SP_APP_VERSION = "AppUtils.appVersion";

    /**
     * APP 是否在前台
     */
    private final static String SP_IS_ON_FOREGROUND = "AppUtils.isOnForeground";

    /**
     * APP 隐私政策 是否同意
     */
    private final static String SP_IS_AGREE_PRIVACY = "AppInfoUtils.spIsShowPrivacy";

    /**
     * APP 上一版本名称
     */
    private final static String SP_VERSION_NAME = "AppInfoUtils.spVersionName";

    /**
     * 设备唯一值
     */
    private final static String SP_DEVICE_UNIQUE_VALUE = "AppUtils.spDeviceUniqueValue";

    /**
     * APP 配置
     */
    private final static String APP_CONFIG_JSON = "AppInfoUtils.appConfigJson";

    /**
     * APP h5 当前语言
     */
    private final static String CURRENT_H5_LANGUAGE = "AppInfoUtils.h5language";

    /**
     * 语言
     */
    private static final String CURRENT_LANGUAGE = "language";


    /**
     * 获取Preferences
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        // Going through the application context reaches the same default preferences file
        // whichever Activity or Service is passed in.
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * 将 APP 版本信息 保存到本地
     */
    public static void updateAppVersion(Context context, AppVersion appVersion) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            Gson gson = new Gson();
            // A null appVersion is not rejected; Gson writes it as the text "null", which
            // getAppVersion later parses back to null.
            String json = gson.toJson(appVersion);
            preferences.edit().putString(SP_APP_VERSION, json).apply();
        }
    }

    /**
     * 获取 APP 版本信息
     */
    public static AppVersion getAppVersion(Context context) {
        if (context == null) {
            return null;
        }
        String json = null;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            json = preferences.getString(SP_APP_VERSION, null);
        }
        Gson gson = new Gson();
        // With nothing stored, json stays null and Gson.fromJson returns null for null input, so a
        // missing entry yields null, not an exception.
        return gson.fromJson(json, AppVersion.class);
    }


    /**
     * 本地保存 app是否运行在前台
     */
    public static void updateIsOnForeground(Context context, boolean isOnForeground) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putBoolean(SP_IS_ON_FOREGROUND, isOnForeground).apply();
        }
    }

    /**
     * APP是否运行在前台
     */
    public static boolean isOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // This is only the value last written through updateIsOnForeground, not a live check
            // of process state; unset reads as false.
            return preferences.getBoolean(SP_IS_ON_FOREGROUND, false);
        }
        return false;
    }

    /**
     * 本地是否同意 隐私政策
     */
    public static void updateAgreePrivacy(Context context, boolean isAgree) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putBoolean(SP_IS_AGREE_PRIVACY, isAgree).apply();
        }
    }

    /**
     * 本地是否同意 隐私政策
     */
    public static boolean isAgreePrivacy(Context context) {
        if (context == null) {
            return false;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // Consent defaults to false, so a missing key or a null context counts as not yet
            // agreed.
            return preferences.getBoolean(SP_IS_AGREE_PRIVACY, false);
        }
        return false;
    }

    /**
     * 保存上一版本名称
     */
    public static void updateLastVersion(Context context, String versionName) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putString(SP_VERSION_NAME, versionName).apply();
        }
    }

    /**
     * 获取 上一版本名称
     */
    public static String getLastVersionName(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // An empty string means no previous version name has been saved.
            return preferences.getString(SP_VERSION_NAME, "");
        }
        return "";
    }

    /**
     * 保存 设备唯一值 到本地
     */
    public static void generateSpDeviceUniqueValue(Context context, String deviceUniqueValue) {

        if (context == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // Stores the caller's value as given; nothing in this method produces it.
            preferences.edit().putString(SP_DEVICE_UNIQUE_VALUE, deviceUniqueValue).apply();
        }
    }

    public static String getSpDeviceUniqueValue(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString(SP_DEVICE_UNIQUE_VALUE, "");
        }
        return "";
    }

    /**
     * 将 APP 配置信息 保存到本地
     */
    public static void updateAppConfigs(Context context, AppConfigModel appConfigModel) {
        // Unlike updateAppVersion, a null model is ignored, so an already saved config is kept
        // rather than overwritten.
        if (context == null || appConfigModel == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            Gson gson = new Gson();
            String json = gson.toJson(appConfigModel);
            preferences.edit().putString(APP_CONFIG_JSON, json).apply();
        }
    }

    /**
     * 获取 APP 配置信息
     */
    public static AppConfigModel getAppConfigs(Context context) {
        // No separate context check is needed: getPreferences returns null for a null context,
        // leaving the result null.
        AppConfigModel appConfigModel = null;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            String json = preferences.getString(APP_CONFIG_JSON, "");
            Gson gson = new Gson();
            // An empty or missing entry also yields null, so callers must handle null both before
            // the first save and after a null context.
            if (!TextUtils.isEmpty(json)) {
                appConfigModel = gson.fromJson(json, AppConfigModel.class);
            }
        }
        return appConfigModel;
    }

    /**
     * 保存h5当前加载的语言
     */
    public static void updateH5Language(Context context, String h5Language) {
        if (context == null) {
            return;
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putString(CURRENT_H5_LANGUAGE, h5Language).apply();
        }
    }

    /**
     * 获取h5当前加载的语言
     */
    public static String getH5Language(Context context) {
        if (context == null) {
            return "";
        }
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            return preferences.getString(CURRENT_H5_LANGUAGE, "");
        }
        return "";
    }

    /**
     * 保存当前 APP 使用的语言
     */
    public static void updateLanguage(Context context, String language) {
        if (context == null)
            return;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // This key is separate from CURRENT_H5_LANGUAGE and from CookieRealmHelper's language
            // key, so writing one leaves the others unchanged.
            preferences.edit().putString(CURRENT_LANGUAGE, language).apply();

        }
    }

    public static String getLanguage(Context context) {
        if (context == null)
            return "zh-CN";
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null)
            return preferences.getString(CURRENT_LANGUAGE, "zh-CN");
        return "zh-CN";
    }
}
