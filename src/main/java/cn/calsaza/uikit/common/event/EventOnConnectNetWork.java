package cn.calsaza.uikit.common.event;

/**
 * 网络已连接
 */
public class EventOnConnectNetWork {
}
