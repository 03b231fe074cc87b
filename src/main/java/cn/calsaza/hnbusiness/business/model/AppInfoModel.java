/*
 * One shared, mutable holder for the push token and push status; App.onCreate writes both fields.
 */
package cn.calsaza.hnbusiness.business.model;

/**
 * @function：APP 运行时信息，推送token和推送状态
 */
public class AppInfoModel {

    public static final AppInfoModel INSTANCE = new AppInfoModel();

    public String pushToken = "";

    /**
     * "on" or "off".
     */
    public String pushStatus = "off";

    private AppInfoModel() {
    }
}
