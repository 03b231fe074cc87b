package cn.calsaza.hnbusiness.nativeui.common.callback;

/**
 * Result of one server call: exactly one of the two is called.
 */
public interface HNCallback<T, E> {

    /**
     * Runs on whatever thread the client's callback executor uses.
     */
    void onSuccess(T t);

    void onFail(E e);
}
