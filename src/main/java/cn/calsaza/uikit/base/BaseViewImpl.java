/*
 * Hooks a custom view provides: set up configuration, build its children, and apply a
 * TextSiteConfigResp to its text.
 */
package cn.calsaza.uikit.base;

import cn.calsaza.hnbusiness.nativeui.server.resp.TextSiteConfigResp;

public interface BaseViewImpl {

    /** view加载之前所需的初始化配置 */
    void initConfigBeforeView();

    /** 初始化所有View */
    void initView();

    /** 刷新自定义view */
    void refreshText(TextSiteConfigResp textSiteConfigResp);
}
