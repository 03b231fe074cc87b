/*
 * Push-message action holding a type string and a string-keyed parameter map, both passed
 * unchanged to BaseAction's constructor.
 */
package cn.calsaza.hnbusiness.business.actions;

import cn.calsaza.hnbusiness.business.actions.base.BaseAction;

import java.util.Map;

/**
 * @function：友盟消息推送
 */
public class UMengAction extends BaseAction<Map<String,Object>> {

    public UMengAction(String type, Map<String, Object> params) {
        super(type, params);
    }
}
