/*
 * Carries one image value from the page plus the bridge callback that answers it; the value is
 * fixed at construction, and the callback is set afterwards.
 */
package cn.calsaza.hnbusiness.business.model;

import cn.calsaza.hnbusiness.uiplatform.webview.CallBackFunction;

/**
 * @function：页面要保存的图片，data: URL 或 http 地址
 */
public class ImageDataModel {

    private final String value;

    private CallBackFunction function;

    public ImageDataModel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setFunction(CallBackFunction function) {
        this.function = function;
    }
}
