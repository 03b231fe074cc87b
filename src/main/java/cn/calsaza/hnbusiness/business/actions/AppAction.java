/*
 * App-level action whose type and untyped params go straight to BaseAction; ActionsCreator builds
 * it for the store_app_config store.
 */
package cn.calsaza.hnbusiness.business.actions;

import cn.calsaza.hnbusiness.business.actions.base.BaseAction;

/**
 * @function：应用相关操作事件
 */
public class AppAction extends BaseAction {

    public AppAction(String type, Object params) {
        super(type, params);
    }

}
