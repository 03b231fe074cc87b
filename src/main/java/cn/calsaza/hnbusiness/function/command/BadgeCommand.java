/*
 * Command that reads an Activity and a badge count from the parameter map and hands both to
 * BadgeReceiver.updateBadgeValue.
 */
package cn.calsaza.hnbusiness.function.command;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.BadgeReceiver;

import java.util.Map;

/**
 * Desc: 更新角标
 */
public class BadgeCommand extends Command<Object, BadgeReceiver> {

    public BadgeCommand(BadgeReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<Object> listener) {
        Activity activity = (Activity) param.get("activity");
        Object badgeCountObj = param.get("badgeCount");
        // A missing badgeCount stays null instead of becoming the text "null"; any other value
        // goes through toString, so an Integer 5 arrives as "5".
        receiver.updateBadgeValue(activity, badgeCountObj == null ? null : badgeCountObj.toString());
    }
}
