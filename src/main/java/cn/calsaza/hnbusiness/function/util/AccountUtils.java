/*
 * Saves a few per-user values in the app's default SharedPreferences: a push opt-in flag, the
 * logged-in user ID and an order-detail string. The ID and order-detail clear methods write the
 * getter's default back, so a cleared value reads the same as one never stored.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

public class AccountUtils {
    private static final String ACCOUNT_USER_ID = "account_user_id";
    private static final String ORDER_DETAIL = "order_detail";
    private static final String PUSH_STATUS = "pushStatus";


    /**
     * 将是否接收推送信息状态 保存到本地
     */
    public static void updatePushStatus(Context context, boolean isOpen) {
        if (context == null)
            return;

        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            preferences.edit().putBoolean(PUSH_STATUS, isOpen).apply();
        }
    }

    /**
     * 获取是否接收推送状态
     */
    public static boolean getPushStatus(Context context) {
        if (context == null)
            return false;
        SharedPreferences preferences = getPreferences(context);
        if (preferences != null) {
            // An unset flag reads as true, so push counts as on until turned off; only a null
            // context gives false.
            return preferences.getBoolean(PUSH_STATUS, true);
        }
        return false;
    }

    /**
     * 保存用户信息到本地
     */
    public static void setAccount(Context context, int userId) {

        Log.e("AccountUtils", "userId=" + userId);
        SharedPreferences preferences = getPreferences(context);
        // Context must be non-null here and in the other account and order methods, since the
        // preferences are fetched without a check.
        preferences.edit().putInt(ACCOUNT_USER_ID, userId).apply();
    }

    /**
     * 获取用户信息
     *
     * @return 无用户信息 返回-1   有用户信息 返回userId
     */
    public static int getAccountUserId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // -1 marks no logged-in user, and clearUserId stores that same -1 instead of removing the
        // key.
        return preferences.getInt(ACCOUNT_USER_ID, -1);
    }

    /**
     * 清除用户ID
     */
    public static void clearUserId(Context context) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putInt(ACCOUNT_USER_ID, -1).apply();
    }


    /**
     * 保存订单Item信息到本地
     */
    public static void setOrderDetail(Context context, String detailRows) {

        Log.e("order", "orderDetail=" + detailRows);
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(ORDER_DETAIL, detailRows).apply();
    }

    public static String getOrderDetail(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // "error" is the sentinel for no stored detail, and clearOrderDetail writes it back.
        return preferences.getString(ORDER_DETAIL, "error");
    }

    public static void clearOrderDetail(Context context) {
        SharedPreferences preferences = getPreferences(context);
        preferences.edit().putString(ORDER_DETAIL, "error").apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        // This is the same default file AppInfoUtils and CookieRealmHelper use, so keys must stay
        // distinct across the three classes.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
