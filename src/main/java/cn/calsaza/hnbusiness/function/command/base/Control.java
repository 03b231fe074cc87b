/*
 * Single invoker that runs a command with its parameters and listener; the type parameter K ties
 * the listener's result type to the command's.
 */
package cn.calsaza.hnbusiness.function.command.base;

import cn.calsaza.hnbusiness.function.listener.ResultListener;

import java.util.Map;

/**
 * desc: 命令的调用者，执行命令并把参数和结果监听交给它
 */
public class Control {

    public static final Control INSTANCE = new Control();

    private Control() {
    }

    public <K> void doCommand(Command<K, ?> command, Map<String, Object> param, ResultListener<K> listener) {
        command.execute(param, listener);
    }
}
