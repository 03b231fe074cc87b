package cn.calsaza.hnbusiness.nativeui.common.error;

/**
 * An error handed to the callback instead of thrown; a throwable gives code -1.
 */
public class NoThrowError implements HNError {

    private final int code;
    private final String msg;

    public NoThrowError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public NoThrowError(Throwable t) {
        // The message can be null, since Throwable.getMessage may return null.
        this(-1, t.getMessage());
    }

    @Override
    public int code() {
        return code;
    }

    @Override
    public String msg() {
        return msg;
    }
}
