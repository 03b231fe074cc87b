/*
 * Moves cookie text between the saved HNCookie from CookieRealmHelper and the WebView
 * CookieManager, and parses cookie text into name/value maps. The city and language methods wipe
 * the WebView store and rewrite every saved pair with one value swapped. syncCookie and
 * syncH5Cookie drop only session cookies and write their pairs over the rest. Each sync ends with
 * flush so the WebView writes its cookies to storage.
 */
package cn.calsaza.hnbusiness.function.cookie;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import cn.calsaza.hnbusiness.business.Constant;
import cn.calsaza.hnbusiness.function.util.CookieRealmHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Desc: cookie工具类
 */
@SuppressWarnings("unused")
public class CookieUtils {

    private static final String TAG = CookieUtils.class.getSimpleName();

    private static final String KEY_SITECITY_INFO = "HN_siteCityInfo";

    private static final String KEY_LANG = "HN_lang";

    /**
     * Does nothing without a saved non-empty cookie. Otherwise every pair goes to
     * Constant.BASE_URL, with cityID in place of the saved HN_siteCityInfo value; a saved cookie
     * without that pair gets no city pair at all.
     */
    public static void syncCookieByCity(final Context context, String cityID) {

        String url = Constant.BASE_URL;

        HNCookie hnCookie = CookieRealmHelper.getCurrentCookie(context);

        if (hnCookie == null) {
            return;
        }
        String cookieStr = hnCookie.getCookie();

        if (TextUtils.isEmpty(cookieStr)) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        // The saved text is split on "; ", the separator updateCurrentCookie writes between pairs.
        Map<String, String> cookieMap = CookieUtils.splitCookie(cookieStr.trim().split("; "));
        //允许cookie
        cookieManager.setAcceptCookie(true);
        //移出session cookie
        cookieManager.removeSessionCookies(null);
        //清除cookie
        cookieManager.removeAllCookies(null);

        for (Map.Entry<String, String> cookieEntry : cookieMap.entrySet()) {
            String key = cookieEntry.getKey();
            key = key.trim();
            String value = cookieEntry.getValue();
            if (KEY_SITECITY_INFO.equals(key)) {
                cookieManager.setCookie(url, KEY_SITECITY_INFO + "=" + cityID);
            } else {
                cookieManager.setCookie(url, key + "=" + value);
            }
        }
        //刷入cookie
        CookieManager.getInstance().flush();

    }

    /**
     * Same steps as syncCookieByCity, but the HN_lang pair gets the given language, and a saved
     * cookie without HN_lang gets no language pair.
     */
    public static void syncCookieLanguage(final Context context, String language) {

        String url = Constant.BASE_URL;

        HNCookie hnCookie = CookieRealmHelper.getCurrentCookie(context);

        if (hnCookie == null) {
            return;
        }
        String cookieStr = hnCookie.getCookie();

        if (TextUtils.isEmpty(cookieStr)) {
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        Map<String, String> cookieMap = CookieUtils.splitCookie(cookieStr.trim().split("; "));
        //允许cookie
        cookieManager.setAcceptCookie(true);
        //移出session cookie
        cookieManager.removeSessionCookies(null);
        //清除cookie
        cookieManager.removeAllCookies(null);

        for (Map.Entry<String, String> cookieEntry : cookieMap.entrySet()) {
            String key = cookieEntry.getKey();
            key = key.trim();
            String value = cookieEntry.getValue();
            if (KEY_LANG.equals(key)) {
                cookieManager.setCookie(url, KEY_LANG + "=" + language);
            } else {
                cookieManager.setCookie(url, key + "=" + value);
            }
        }
        //刷入cookie
        CookieManager.getInstance().flush();

    }

    /**
     * 同步服务器cookie
     */
    public static void syncCookie(final Context context, final String url) {
        // Uses the saved cookie text, or the WebView cookie for Constant.BASE_URL when none is
        // saved, and writes each pair to url, or to Constant.BASE_URL when url is empty. Only
        // session cookies are removed first, so other stored cookies stay and same-named ones are
        // replaced.
        String httpUrl = Constant.BASE_URL;

        HNCookie hnCookie = CookieRealmHelper.getCurrentCookie(context);

        String cookies;

        if (hnCookie != null) {
            cookies = hnCookie.getCookie();
        } else {
            cookies = getCookie();
        }

        if (TextUtils.isEmpty(cookies)) return;
        CookieManager cookieManager = CookieManager.getInstance();
        // Split on ";" with names trimmed in the loop, so both "a=1; b=2" and "a=1;b=2" give a and
        // b.
        Map<String, String> cookieMap = CookieUtils.splitCookie(cookies.trim().split(";"));
        //允许cookie
        cookieManager.setAcceptCookie(true);
        //移出session cookie
        cookieManager.removeSessionCookies(null);

        for (Map.Entry<String, String> cookieEntry : cookieMap.entrySet()) {
            String key = cookieEntry.getKey();
            key = key.trim();
            String value = cookieEntry.getValue();
            cookieManager.setCookie(TextUtils.isEmpty(url) ? httpUrl : url, key + "=" + value);
        }
        //刷入cookie
        CookieManager.getInstance().flush();
    }

    /**
     * Always reads the WebView cookie for Constant.BASE_URL, whatever is saved, and writes its
     * pairs to url when one is given, copying the base site's cookies onto that address.
     */
    public static void syncH5Cookie(final Context context, final String url) {
        String httpUrl = Constant.BASE_URL;

        String cookies;
        cookies = getCookie();

        if (TextUtils.isEmpty(cookies)) return;
        CookieManager cookieManager = CookieManager.getInstance();
        Map<String, String> cookieMap = CookieUtils.splitCookie(cookies.trim().split(";"));
        //允许cookie
        cookieManager.setAcceptCookie(true);
        //移出session cookie
        cookieManager.removeSessionCookies(null);

        for (Map.Entry<String, String> cookieEntry : cookieMap.entrySet()) {
            String key = cookieEntry.getKey();
            key = key.trim();
            String value = cookieEntry.getValue();
            cookieManager.setCookie(TextUtils.isEmpty(url) ? httpUrl : url, key + "=" + value);
        }
        //刷入cookie
        CookieManager.getInstance().flush();
    }

    /**
     * 移除cookie
     *
     * @param context 上下文
     */
    public static void removeCookie(final Context context) {
        // A null context returns without touching the store. Otherwise session and persistent
        // cookies are both removed and the change flushed.
        if (context == null) return;
        CookieManager.getInstance().removeSessionCookies(null);
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * 获取域名对应的cookie
     *
     * @param context 上下文
     */
    public static String getRealmCookieStr(final Context context) {
        // Prefers the saved HNCookie text. With nothing saved it returns the WebView cookie for
        // Constant.BASE_URL, which may be an empty string.
        HNCookie hnCookie = CookieRealmHelper.getCurrentCookie(context);
        if (hnCookie != null) {
            return hnCookie.getCookie();
        }
        return getCookie();
    }

    /**
     * 从缓存中获取指定domain的cookie
     */
    public static String getCookie() {
        return getCookie(Constant.BASE_URL);
    }


    /**
     * 从缓存中获取指定domain的cookie
     */
    public static String getCookie(final String url) {
        // CookieManager returns the cookies that apply to url joined into one "name=value;
        // name=value" string, or null when there are none.
        String cookies = CookieManager.getInstance().getCookie(url);
        // Returns an empty string, never null, when no cookie exists. The cookie is returned as
        // the WebView holds it, still URL-encoded, because callers store it and write it back.
        if (TextUtils.isEmpty(cookies)) return "";
        return cookies;
    }

    /**
     * 分割cookie
     *
     * @param cookies 原cookie
     */
    public static Map<String, String> splitCookie(String[] cookies) {
        // Returns a new map, empty for a null or empty array. Names are trimmed but values kept as
        // given, a part without "=" maps to an empty value, and a repeated name keeps its last
        // value. For example, ["a=1", " b=x=y", "flag", "a=2"] gives a=2, b=x=y and flag="".
        Map<String, String> map = new HashMap<>();
        if (cookies == null || cookies.length == 0) {
            return map;
        }
        for (String cookie : cookies) {

            // 只按第一个"="分割，值中可能含有"="
            String[] cookieArray = cookie.split("=", 2);

            if (cookieArray.length == 1) {
                map.put(cookieArray[0].trim(), "");
            } else {
                map.put(cookieArray[0].trim(), cookieArray[1]);
            }
        }
        return map;
    }


}
