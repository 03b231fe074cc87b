package cn.calsaza.uikit.common.event;

/**
 * 网络已断开
 */
public class EventOnDisconnectNetwork {
}
