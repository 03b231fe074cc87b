/*
 * Static methods i, v, d and e each take a message and return without acting on it.
 */
package cn.calsaza.hnbusiness.function.util;

public class Logger {
    private static final String TAG = "Logger";
    public static void i(String log) {
    }

    public static void v(String log) {
    }

    public static void d(String log) {
    }

    public static void e(String log) {
    }
}
