/*
 * Builds a cookie string from the saved city JSON and language and stores it as a Gson-serialised
 * HNCookie in the default SharedPreferences. updateCurrentCookie reads the saved city (when none
 * is passed) and the saved language back while composing its name=value pairs, so those should be
 * saved first for the cookie to carry current values. updateCurrentCookie merges a given cookie
 * with a one-year expiry, the city and the language. clearUserCookie rebuilds a cookie with only
 * expiry and city, and clearCookie removes the entry.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.calsaza.hnbusiness.function.cookie.CookieUtils;
import cn.calsaza.hnbusiness.function.cookie.HNCookie;

import com.google.gson.Gson;

import java.util.Date;
import java.util.Map;

/**
 * 本地保存的Cookie值管理
 */
public class CookieRealmHelper {

    public static final String NAME_COOKIE = "CookieRealmHelper_cookie"; //保存的Cookie值
    private static final String NAME_CITY_JSON = "CookieRealmHelper_cityJson"; // 城市相关信息
    private static final String NAME_LANGUAGE = "CookieRealmHelper_language"; // 语言

    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }


    /**
     * 保存当前应用的语言
     */
    public static void updateAppLanguage(Context context, String languageCode) {
        SharedPreferences preferences = getPreferences(context);
        // A null context makes getPreferences return null and this call throw; the same holds for
        // the other language and city methods.
        preferences.edit().putString(NAME_LANGUAGE, languageCode).apply();
    }

    public static String getAppLanguage(Context context){
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(NAME_LANGUAGE, "zh-CN");
    }

    /**
     * 保存城市相关信息
     */
    public static void updateAppCityJson(Context context, String cityJson) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(NAME_CITY_JSON, cityJson).apply();
    }

    public static String getAppCityJson(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getString(NAME_CITY_JSON, "");
    }

    /**
     * 保存当前Cookie值
     * cookie为空时直接生成新cookie，不为空时拆分cookie，替换过期时间和城市相关字段
     */
    public static void updateCurrentCookie(Context context,String cookie, String cityJson) {

        // 一年后过期
        Date date = new Date();
        // The L on the last factor makes the final multiplication long: 365*24*60*60 = 31,536,000
        // fits in an int, and times 1000L gives 31,536,000,000 ms, 365 days from now.
        date.setTime(System.currentTimeMillis() + 365 * 24 * 60 * 60 * 1000L);

        StringBuilder builder = new StringBuilder();
        // A null or empty cityJson falls back to the saved city, which itself defaults to an empty
        // string.
        if (TextUtils.isEmpty(cityJson)) {
            cityJson = getAppCityJson(context);
        }
        if (TextUtils.isEmpty(cookie)) {
            builder.append("expires").append("=").append(date).append("; ");
            builder.append("HN_siteCityInfo").append("=").append(cityJson).append("; ");
        }else {
            // If CookieUtils.splitCookie returns no pairs, the cookie is rebuilt exactly as for an
            // empty input.
            Map<String, String> cookieMap = CookieUtils.splitCookie(cookie.trim().split(";"));
            if (cookieMap.isEmpty()) {
                builder.append("expires").append("=").append(date).append("; ");
                builder.append("HN_siteCityInfo").append("=").append(cityJson).append("; ");
            }else {
                // Incoming expires and HN_siteCityInfo values are replaced and other pairs kept;
                // output order follows the map's iteration order.
                cookieMap.put("expires", String.valueOf(date));
                cookieMap.put("HN_siteCityInfo", String.valueOf(cityJson));

                for (Map.Entry<String, String> entry : cookieMap.entrySet()) {
                    builder.append(entry.getKey()).append("=").append(entry.getValue()).append("; ");
                }
            }
        }

        // Added in every branch. Example: empty cookie, city "{}", no saved language gives
        // "expires=<Date.toString>; HN_siteCityInfo={}; HN_lang=zh-CN; ".
        builder.append("HN_lang").append("=").append(getAppLanguage(context)).append("; ");

        HNCookie hnCookie = new HNCookie();
        hnCookie.setCookie(builder.toString());

        Gson gson = new Gson();
        String json = gson.toJson(hnCookie);
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return;
        }
        preferences.edit().putString(NAME_COOKIE, json).apply();
    }

    /**
     * 获取当前保存的Cookie值
     */
    public static HNCookie getCurrentCookie(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return null;
        }
        String json = preferences.getString(NAME_COOKIE, null);
        // A missing or empty entry gives null rather than an empty HNCookie.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, HNCookie.class);
    }

    public static void clearCookie(Context context) {
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return ;
        }
        // Writing null through SharedPreferences.Editor.putString removes the key, so
        // getCurrentCookie then returns null.
        preferences.edit().putString(NAME_COOKIE, null).apply();
    }

    public static void clearUserCookie(Context context) {
        Date date = new Date();
        date.setTime(System.currentTimeMillis() + 365 * 24 * 60 * 60 * 1000L);

        HNCookie cookie = new HNCookie();
        // Keeps only expiry and city: other pairs and HN_lang are dropped, unlike
        // updateCurrentCookie, which always appends HN_lang.
        cookie.setCookie("expires=" + date + "; HN_siteCityInfo=" + getAppCityJson(context) + "; ");

        Gson gson = new Gson();
        String json = gson.toJson(cookie);
        SharedPreferences preferences = getPreferences(context);
        if (preferences == null) {
            return;
        }
        preferences.edit().putString(NAME_COOKIE, json).apply();
    }
}
