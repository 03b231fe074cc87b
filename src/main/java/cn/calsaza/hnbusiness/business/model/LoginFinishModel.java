/*
 * Holds one public passport string, initialised empty, for a finished login.
 */
package cn.calsaza.hnbusiness.business.model;

/**
 * @function：用户登录成功，通知web端
 */
public class LoginFinishModel {

    public String passport = "";

}
