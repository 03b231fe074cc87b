/*
 * Passes the activity and user ID from the parameter map to the push off receiver, along with the
 * listener that gets its result.
 */
package cn.calsaza.hnbusiness.function.command;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.PushOffReceiver;

import java.util.Map;

/**
 * Desc: 关闭推送
 */
@SuppressWarnings("unused")
public class PushOffCommand extends Command<Object, PushOffReceiver> {

    public PushOffCommand(PushOffReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<Object> listener) {
        // The activity entry is cast directly, so a missing one arrives as null and a non-Activity
        // value throws ClassCastException, while userID falls back to an empty string.
        Activity activity = (Activity) param.get("activity");
        Object userIDObj = param.get("userID");
        String userID = userIDObj == null ? "" : userIDObj.toString();
        receiver.turnOff(activity, userID, listener);
    }
}
