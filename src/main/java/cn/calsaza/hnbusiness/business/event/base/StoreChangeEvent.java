/*
 * Abstract base for store events, holding one public mutable eventName.
 */
package cn.calsaza.hnbusiness.business.event.base;

/**
 * @function：事件基类
 */
public abstract class StoreChangeEvent {
    public String eventName = "";
}
