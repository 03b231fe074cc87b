/*
 * Reads and writes strings in one private preferences file named by Constant.HN_SETTING, through
 * the Application stored in HNInitial, so HNInitial must hold the app before any call.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.calsaza.hnbusiness.HNInitial;
import cn.calsaza.hnbusiness.business.Constant;

/**
 * 设置文件 hn_setting 的读写，使用 HNInitial 中的 Application
 */
public class SPUtils {

    private static SharedPreferences getPreferences() {
        return HNInitial.getSingleton().getApp().getSharedPreferences(Constant.HN_SETTING, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        // A key that was never written reads as an empty string.
        return getPreferences().getString(key, "");
    }

    public static void pushString(String key, String value) {
        // apply writes to disk in the background; getString sees the new value at once.
        getPreferences().edit().putString(key, value).apply();
    }
}
