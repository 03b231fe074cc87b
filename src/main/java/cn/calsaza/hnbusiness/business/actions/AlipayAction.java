/*
 * Wraps a type string and a string-keyed parameter map, passing both unchanged to BaseAction's
 * constructor.
 */
package cn.calsaza.hnbusiness.business.actions;

import cn.calsaza.hnbusiness.business.actions.base.BaseAction;

import java.util.Map;

public class AlipayAction extends BaseAction<Map<String,Object>> {

    public AlipayAction(String type, Map<String, Object> params) {
        super(type, params);
    }
}
