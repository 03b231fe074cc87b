/*
 * Base for commands that unpack a parameter map and forward it to the receiver given at
 * construction, reporting results of type K through a ResultListener.
 */
package cn.calsaza.hnbusiness.function.command.base;

import cn.calsaza.hnbusiness.function.listener.ResultListener;

import java.util.Map;

public abstract class Command<K, T extends Receiver> {

    protected T receiver;

    public Command(T receiver) {
        this.receiver = receiver;
    }

    public abstract void execute(Map<String, Object> param, ResultListener<K> listener);

}
