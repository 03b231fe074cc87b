/*
 * Holds the shared request timeout value for the server layer.
 */
package cn.calsaza.hnbusiness.nativeui.server.constant;

public class ServerConstants {

    /**
     * 请求超时时间
     */
    public static final long TIME_OUT = 2000;

}
