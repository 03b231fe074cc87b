/*
 * QQ action holding a type string and a string-keyed parameter map, both passed unchanged to
 * BaseAction's constructor.
 */
package cn.calsaza.hnbusiness.business.actions;

import cn.calsaza.hnbusiness.business.actions.base.BaseAction;

import java.util.Map;

/**
 * @function：QQ
 */

public class QQAction extends BaseAction<Map<String, Object>> {

    public QQAction(String type, Map<String, Object> params) {
        super(type, params);
    }
}
