/*
 * Keeps the last known location, the map rotation and the map type in the app's default
 * SharedPreferences under fixed keys. Each setter writes with apply, so memory updates at once and
 * the disk write happens in the background. Getters return fixed defaults when a key was never
 * set. Latitude and longitude are stored as text. They are written either in bulk as strings or
 * one at a time from doubles, and are read back with Double.parseDouble. Only
 * updateCurrentLocation and the address-part getters check for a null context.
 */
package cn.calsaza.hnbusiness.function.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 关于定位的共同的静态方法集合类
 */
public class LocationUtils {
    /**
     * Latitude and longitude share these keys between updateCurrentLocation and the double
     * setters, so the most recent writer wins.
     */
    private static final String CURRENT_LATITUDE = "currentLatitude";
    private static final String CURRENT_LONGITUDE = "currentLongitude";
    private static final String CURRENT_ADDRESS = "current address";
    private static final String CURRENT_NAME = "current name";
    private static final String CURRENT_PROVINCE = "current province";
    private static final String CURRENT_CITY = "current city";
    private static final String CURRENT_DISTRICT = "current district";
    private static final String ROTATION = "rotation";
    private static final String CURRENT_MAP_TYPE = "current map type";

    /**
     * These keys live in the app-wide default file, so their names must not clash with keys other
     * code stores there.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void updateCurrentLocation(Context context, String latitude, String longitude,
                                             String currentAddress, String currentName, String currentProvince,
                                             String currentCity, String currentDistrict) {
        if(context == null){
            return;
        }
        // All seven values go through one editor and one apply, so they change together. A null
        // string passed for any field removes that key instead.
        getPreferences(context).edit()
                .putString(CURRENT_LATITUDE, latitude)
                .putString(CURRENT_LONGITUDE, longitude)
                .putString(CURRENT_ADDRESS, currentAddress)
                .putString(CURRENT_NAME, currentName)
                .putString(CURRENT_PROVINCE, currentProvince)
                .putString(CURRENT_CITY, currentCity)
                .putString(CURRENT_DISTRICT, currentDistrict)
                .apply();
    }

    public static void setRotation(Context context, float rotation){
        getPreferences(context).edit()
                .putFloat(ROTATION, rotation)
                .apply();
    }

    public static float getRotation(Context context){
        // Returns 0 if no rotation was ever saved.
        return getPreferences(context).getFloat(ROTATION, 0);
    }

    public static void setCurrentMapType(Context context, String currentMapType){
        getPreferences(context).edit()
                .putString(CURRENT_MAP_TYPE, currentMapType)
                .apply();
    }

    public static String getCurrentMapType(Context context) {
        return getPreferences(context).getString(CURRENT_MAP_TYPE, "");
    }

    /**
     * 可初始化
     */
    public static void setCurrentLatitude(Context context, double currentLatitude){
        // String.valueOf turns 28.19 into "28.19", which getCurrentLatitude parses back.
        getPreferences(context).edit()
                .putString(CURRENT_LATITUDE, String.valueOf(currentLatitude))
                .apply();
    }

    /**
     * 需要经纬度之前预先被{@link #setCurrentLatitude(Context, double)}进行设定
     */
    public static double getCurrentLatitude(Context context){
        // An unset key gives "0.00", which parses to 0.0. Text saved through updateCurrentLocation
        // must be numeric, since "" or a non-number makes parseDouble throw NumberFormatException.
        return Double.parseDouble(getPreferences(context).getString(CURRENT_LATITUDE, "0.00"));
    }
    /**
     * 可初始化
     */
    public static void setCurrentLongitude(Context context, double currentLongitude){
        getPreferences(context).edit()
                .putString(CURRENT_LONGITUDE, String.valueOf(currentLongitude))
                .apply();
    }

    /**
     * 需要经纬度之前预先被{@link #setCurrentLongitude(Context, double)}进行设定
     */
    public static double getCurrentLongitude(Context context){
        return Double.parseDouble(getPreferences(context).getString(CURRENT_LONGITUDE, "0.00"));
    }

    public static String getCurrentAddress(Context context){
        // A null context yields "" instead of touching preferences.
        return context != null ? getPreferences(context).getString(CURRENT_ADDRESS, "") : "";
    }

    public static String getCurrentLocationName(Context context){
        return context != null ? getPreferences(context).getString(CURRENT_NAME, "") : "";
    }

    public static String getCurrentProvince(Context context){
        return context != null ? getPreferences(context).getString(CURRENT_PROVINCE, "") : "";
    }

    public static String getCurrentCity(Context context){
        return context != null ? getPreferences(context).getString(CURRENT_CITY, "") : "";
    }

    public static String getCurrentDistrict(Context context){
        return context != null ? getPreferences(context).getString(CURRENT_DISTRICT, "") : "";
    }
}
