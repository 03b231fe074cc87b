/*
 * Holds the shared key string used for push status.
 */
package cn.calsaza.hnbusiness.function.constant;

public class FunctionConstants {
    public static final String PUSH_STATUS = "pushStatus";
}
