/*
 * Holds one public orderInfo of type PayInfoModel, null until assigned.
 */
package cn.calsaza.hnbusiness.business.model;

/**
 * @function：微信支付信息
 */
public class WechatPayInfoModel {

    public PayInfoModel orderInfo = null;

}
