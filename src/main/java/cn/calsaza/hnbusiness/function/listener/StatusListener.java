/*
 * Callback pair marking the start and end of an operation.
 */
package cn.calsaza.hnbusiness.function.listener;

/**
 * Desc   状态的监听
 */

public interface StatusListener {

    void start();

    void end();

}
