/*
 * StoreChangeEvent subtype adding no fields of its own.
 */
package cn.calsaza.hnbusiness.business.event;

import cn.calsaza.hnbusiness.business.event.base.StoreChangeEvent;

public class WeiboEvent extends StoreChangeEvent {
}
