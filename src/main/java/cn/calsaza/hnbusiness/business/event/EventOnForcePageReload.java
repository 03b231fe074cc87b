/*
 * Event carrying one flag that says whether a forced page reload comes from a language switch.
 */
package cn.calsaza.hnbusiness.business.event;

/**
 * @function：强制刷新页面
 */
public class EventOnForcePageReload {

    private boolean isSwitchLang;//是否切换语言强制刷新

    public EventOnForcePageReload(boolean isSwitchLang) {
        this.isSwitchLang = isSwitchLang;
    }

    public boolean isSwitchLang() {
        return isSwitchLang;
    }
}
