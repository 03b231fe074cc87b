/*
 * Three locale tags, each language-region: simplified Chinese, Hong Kong Chinese and US English.
 */
package cn.calsaza.hnbusiness.business;

public class Language {
    /*****************************************多语言*******************************************/

    public final static String LANG_ZH = "zh-CN";

    public final static String LANG_HK = "zh-HK";

    public final static String LANG_EN = "en-US";
}
