/*
 * Passes the activity from the parameter map, together with the listener, to the push on receiver.
 */
package cn.calsaza.hnbusiness.function.command;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.PushOnReceiver;

import java.util.Map;

/**
 * Desc: 开启推送
 */
@SuppressWarnings("unused")
public class PushOnCommand extends Command<Object, PushOnReceiver> {

    public PushOnCommand(PushOnReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<Object> listener) {
        // With no parameter map the receiver is never reached and the listener is not called.
        if (param == null) return;
        Activity activity = (Activity) param.get("activity");
        receiver.turnOn(activity, listener);
    }
}
