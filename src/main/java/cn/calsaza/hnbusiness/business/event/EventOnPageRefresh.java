/*
 * Marker event with no data; its type alone signals a refresh.
 */
package cn.calsaza.hnbusiness.business.event;

/**
 * @function：主页刷新事件
 */
public class EventOnPageRefresh {

    public EventOnPageRefresh() {

    }

}
