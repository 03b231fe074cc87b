package cn.calsaza.hnbusiness.business.model;

/**
 * @function：支付信息，WechatPayInfoModel 只把它当作字段类型
 */
public class PayInfoModel {
}
