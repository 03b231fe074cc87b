/*
 * Takes the user ID from the parameter map and hands it, with the listener, to the push bind
 * receiver.
 */
package cn.calsaza.hnbusiness.function.command;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.PushBindReceiver;

import java.util.Map;

/**
 * Desc: 推送绑定
 */
@SuppressWarnings("unused")
public class PushBindCommand extends Command<Object, PushBindReceiver> {

    public PushBindCommand(PushBindReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<Object> listener) {
        // A missing or null userID becomes an empty string, and any other value is turned into
        // text, so 42 becomes "42".
        Object userIDObj = param.get("userID");
        String userID = userIDObj == null ? "" : userIDObj.toString();
        receiver.bind(userID, listener);
    }
}
