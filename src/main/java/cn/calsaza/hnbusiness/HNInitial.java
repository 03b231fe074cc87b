/*
 * Holds one process-wide set of start-up settings: the server domain and scheme, a customer id,
 * the Application object, and per-platform app IDs, keys and secrets. Callers reach the single
 * instance through getSingleton and fill it with setters. API and Constant read the scheme and
 * domain into static fields when they first load, so these must be set before either class is
 * touched.
 */
package cn.calsaza.hnbusiness;

import android.app.Application;
import android.text.TextUtils;

public class HNInitial {
    /**
     * 域名
     */
    private String domain;

    /**
     * 各个平台的AppKey和Secret
     */
    private String xiaomiAppID;
    private String xiaomiAppKey;
    private String meizuAppID;
    private String meizuAppKey;
    private String oppoAppKey;
    private String oppoAppSecret;
    private String wxAppID;
    private String wxAppSecret;

    /**
     * 网络协议
     */
    private String scheme;

    /**
     * application对象
     */
    private Application app;

    /**
     * 客户id
     */
    private String customerId;

    /**
     * Private, so the instance made by the holder is the only one.
     */
    private HNInitial() {

    }

    /**
     * The holder class loads only on the first getSingleton call, and JVM class initialization
     * runs that creation once even with concurrent callers.
     */
    private static class HNBusinessInitialHolder {
        private static final HNInitial HN_BUSINESS_INITIAL = new HNInitial();
    }

    public static final HNInitial getSingleton() {
        return HNBusinessInitialHolder.HN_BUSINESS_INITIAL;
    }

    public void setDomain(String domain) {
        // TextUtils.isEmpty is true for both null and a zero-length string, so either is rejected,
        // while a string of spaces passes.
        if (TextUtils.isEmpty(domain)) throw new NullPointerException("域名不能为空！");
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getScheme() {
        // Falls back to "http" when the field is null or empty, so callers get a usable scheme
        // even if setScheme was never called.
        if (scheme == null || TextUtils.isEmpty(scheme)) return "http";
        return scheme;
    }

    public void setScheme(String scheme) {
        // Stores "http" in place of null or empty input, so after this call the field is never
        // empty.
        this.scheme = scheme == null || TextUtils.isEmpty(scheme) ? "http" : scheme;
    }

    public void setApp(Application app) {
        this.app = app;
    }

    public Application getApp() {
        return app;
    }

    public String getXiaomiAppID() {
        return xiaomiAppID;
    }

    public void setXiaomiAppID(String xiaomiAppID) {
        this.xiaomiAppID = xiaomiAppID;
    }

    public String getXiaomiAppKey() {
        return xiaomiAppKey;
    }

    public void setXiaomiAppKey(String xiaomiAppKey) {
        this.xiaomiAppKey = xiaomiAppKey;
    }

    public String getMeizuAppID() {
        return meizuAppID;
    }

    public void setMeizuAppID(String meizuAppID) {
        this.meizuAppID = meizuAppID;
    }

    public String getMeizuAppKey() {
        return meizuAppKey;
    }

    public void setMeizuAppKey(String meizuAppKey) {
        this.meizuAppKey = meizuAppKey;
    }

    public String getOppoAppKey() {
        return oppoAppKey;
    }

    public void setOppoAppKey(String oppoAppKey) {
        this.oppoAppKey = oppoAppKey;
    }

    public String getOppoAppSecret() {
        return oppoAppSecret;
    }

    public void setOppoAppSecret(String oppoAppSecret) {
        this.oppoAppSecret = oppoAppSecret;
    }

    public String getWxAppID() {
        return wxAppID;
    }

    public void setWxAppID(String wxAppID) {
        this.wxAppID = wxAppID;
    }

    public String getWxAppSecret() {
        return wxAppSecret;
    }

    public void setWxAppSecret(String wxAppSecret) {
        this.wxAppSecret = wxAppSecret;
    }
}
