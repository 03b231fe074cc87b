/*
 * Command that takes the Activity stored under "activity" in the parameter map and asks
 * LogoutReceiver to log out with it.
 */
package cn.calsaza.hnbusiness.function.command;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.LogoutReceiver;

import java.util.Map;

/**
 * Desc: 退出登录
 */
public class LogoutCommand extends Command<Object, LogoutReceiver> {

    public LogoutCommand(LogoutReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<Object> listener) {
        // A missing key passes null on; a value that is not an Activity throws ClassCastException
        // here.
        receiver.logout((Activity) param.get("activity"));
    }
}
