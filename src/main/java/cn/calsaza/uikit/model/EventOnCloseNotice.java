package cn.calsaza.uikit.model;

/**
 * 关闭新订单提示声音
 */
public class EventOnCloseNotice {
}
