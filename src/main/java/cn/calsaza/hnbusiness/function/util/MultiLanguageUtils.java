/*
 * Saves one multi-language text JSON string in the default SharedPreferences and parses it back
 * with Gson into MultiLanguageTextResp, returning its site config. A null context makes the setter
 * do nothing and the getters return "" or null.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import cn.calsaza.hnbusiness.nativeui.server.resp.MultiLanguageTextResp;
import cn.calsaza.hnbusiness.nativeui.server.resp.TextSiteConfigResp;

import com.google.gson.Gson;

public class MultiLanguageUtils {
    private static final String TAG = "MultiLanguageUtils";
    private static final String MULTI_LANGUAGE_JSON = "cn.calsaza.function.util.multi_language_json";

    public static void setMultiLanguageText(Context context, String multiLanguageText){
        if(context == null){
            return;
        }
        getPreferences(context).edit()
                .putString(MULTI_LANGUAGE_JSON, multiLanguageText)
                .apply();
    }

    public static String getMultiLanguageJson(Context context){
        if(context == null){
            return "";
        }
        return getPreferences(context).getString(MULTI_LANGUAGE_JSON, "");
    }

    public static TextSiteConfigResp getMultiTextConfig(Context context){
        if(context == null){
            return null;
        }
        String multiLanguageJson = getMultiLanguageJson(context);
        // When nothing was stored, the text is "" and Gson returns null, so the method returns
        // null. Malformed JSON instead throws JsonSyntaxException.
        final MultiLanguageTextResp multiLanguageTextResp = new Gson().fromJson(multiLanguageJson, MultiLanguageTextResp.class);
        return multiLanguageTextResp != null ? multiLanguageTextResp.getSiteConfig() : null;
    }

    private static SharedPreferences getPreferences(Context context) {
        // Returns null for a null context, so callers check the context before calling edit or
        // getString.
        return context == null ? null : PreferenceManager.getDefaultSharedPreferences(context);
    }
}
