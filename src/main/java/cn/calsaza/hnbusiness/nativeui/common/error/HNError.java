package cn.calsaza.hnbusiness.nativeui.common.error;

/**
 * A failed server call: its code and message.
 */
public interface HNError {

    /**
     * The HTTP status for a bad response, or -1 when the call threw.
     */
    int code();

    String msg();
}
