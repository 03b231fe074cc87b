/*
 * Saves one cookie string in the app's default SharedPreferences as a Gson-serialised HNCookie
 * under a single key, and reads, clears or resets it. Every write stamps an expires value 365 days
 * ahead, and a null context makes each method do nothing or return null.
 */
package cn.calsaza.hnbusiness.function.cookie;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Date;
import java.util.Map;

public class CookiePersistenceHelper {

    /**
     * 获取SharedPreferences实例
     *
     * @param context 上下文
     */
    private static SharedPreferences getPreferences(final Context context) {
        if (context == null) {
            return null;
        }
        return PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Parses the cookie text into name/value pairs and replaces any expires entry with a date
     * 31536000000 ms (365 days) from now. It then stores the pairs as "name=value; " text, in
     * HashMap order, which is not fixed.
     */
    public static void updateCurrentCookie(final Context context, final String cookieStr) {

        Date date = new Date();
        date.setTime(System.currentTimeMillis() + 31536000000L);

        StringBuilder cookieBuilder = new StringBuilder();

        if (TextUtils.isEmpty(cookieStr)) {
            cookieBuilder.append("expires").append("=").append(date).append("; ");
        } else {

            // Splitting on ";" leaves a leading space on later names, which splitCookie trims, so
            // "a=1; b=2" yields a=1 and b=2.
            String[] cookieList = cookieStr.trim().split(";");

            Map<String, String> allCookieMap = CookieUtils.splitCookie(cookieList);

            // Text made only of separators, such as ";;", splits to no entries. The result is then
            // just the expires pair, as for empty input.
            if (allCookieMap.isEmpty()) {
                cookieBuilder.append("expires").append("=").append(date).append("; ");
            } else {
                //设置过期时间
                allCookieMap.put("expires", String.valueOf(date));
                for (Map.Entry<String, String> cookieEntry : allCookieMap.entrySet()) {
                    cookieBuilder.append(cookieEntry.getKey()).append("=").append(cookieEntry.getValue()).append("; ");
                }
            }

        }

        HNCookie realmCookie = new HNCookie();
        realmCookie.setCookie(cookieBuilder.toString());

        Gson gson = new Gson();

        String realmCookieStr = gson.toJson(realmCookie);
        SharedPreferences sharedPrefs = getPreferences(context);
        if (sharedPrefs == null) return;
        sharedPrefs.edit().putString("CookieRealmHelper_cookie", realmCookieStr).apply();
    }

    public static HNCookie getCurrentCookie(final Context context) {
        SharedPreferences sharedPrefs = getPreferences(context);
        if (sharedPrefs == null) return null;
        // No saved value, or an empty one, gives null rather than an empty HNCookie.
        String realmCookieStr = sharedPrefs.getString("CookieRealmHelper_cookie", null);

        if (!TextUtils.isEmpty(realmCookieStr)) {
            Gson gson = new Gson();
            return gson.fromJson(realmCookieStr, HNCookie.class);
        }
        return null;
    }

    public static void clearCookie(final Context context) {
        SharedPreferences sharedPrefs = getPreferences(context);
        if (sharedPrefs == null) return;
        // Writing null through putString removes the key, so getCurrentCookie then returns null.
        sharedPrefs.edit().putString("CookieRealmHelper_cookie", null).apply();
    }

    /**
     * 清除登录用户的cookie，只保留过期时间
     *
     * @param context 上下文
     */
    public static void clearUserCookie(final Context context) {
        // Unlike clearCookie, this keeps a saved entry holding only the expires pair, so
        // getCurrentCookie still returns a non-null HNCookie.
        Date date = new Date();
        date.setTime(System.currentTimeMillis() + 31536000000L);

        HNCookie realmCookie = new HNCookie();
        realmCookie.setCookie("expires" + "=" + date + "; ");
        Gson gson = new Gson();
        String realmCookieStr = gson.toJson(realmCookie);
        SharedPreferences sharedPrefs = getPreferences(context);
        if (sharedPrefs == null) return;
        sharedPrefs.edit().putString("CookieRealmHelper_cookie", realmCookieStr).apply();
    }
}
