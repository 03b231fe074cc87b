/*
 * Generic callback that receives one result value of type T.
 */
package cn.calsaza.hnbusiness.function.listener;

/**
 * Desc  回调结果的监听
 */

public interface ResultListener<T> {

    void onResult(T data);

}
