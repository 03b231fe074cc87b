/*
 * Hands the user ID from the parameter map, with the listener, to the push unbind receiver.
 */
package cn.calsaza.hnbusiness.function.command;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.PushUnBindReceiver;

import java.util.Map;

/**
 * Desc: 解绑推送
 */
public class PushUnBindCommand extends Command<Object, PushUnBindReceiver> {
    public PushUnBindCommand(PushUnBindReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<Object> listener) {
        // A null map ends the call without reaching the receiver or the listener, and a missing
        // userID is sent as an empty string.
        if (param == null) return;
        Object userIDObj = param.get("userID");
        String userID = userIDObj == null ? "" : userIDObj.toString();
        receiver.unbind(userID, listener);
    }
}
