/*
 * Mutable holder for a single cookie string, which is null until set.
 */
package cn.calsaza.hnbusiness.function.cookie;

/**
 * Desc: 本地保存的cookie文本，以JSON形式存放
 */
public class HNCookie {

    private String cookie;

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }
}
