package cn.calsaza.hnbusiness.business.event;

import cn.calsaza.hnbusiness.business.event.base.StoreChangeEvent;

/**
 * @function：微信客户端回调事件
 */
public class WeChatEvent extends StoreChangeEvent {
}
