/*
 * Reads an activity and three text values from the parameter map, namely the app ID, the mini
 * program ID and the mini program path, and asks the receiver to redirect to that mini program.
 */
package cn.calsaza.hnbusiness.function.command;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Command;
import cn.calsaza.hnbusiness.function.listener.ResultListener;
import cn.calsaza.hnbusiness.function.receiver.WeChatMiniProgramReceiver;

import java.util.Map;

/**
 * Desc: 打开微信小程序
 */
@SuppressWarnings("unused")
public class WeChatMiniProgramCommand extends Command<String, WeChatMiniProgramReceiver> {

    public WeChatMiniProgramCommand(WeChatMiniProgramReceiver receiver) {
        super(receiver);
    }

    @Override
    public void execute(Map<String, Object> param, ResultListener<String> listener) {
        // The activity is cast directly and may be null. Each of the three text entries falls back
        // to an empty string when missing, so the receiver always gets non-null strings.
        Activity activity = (Activity) param.get("activity");
        Object appIDObj = param.get("wxAppID");
        String appID = appIDObj == null ? "" : appIDObj.toString();
        Object miniProgramIDObj = param.get("wxMiniProgramID");
        String miniProgramID = miniProgramIDObj == null ? "" : miniProgramIDObj.toString();
        Object miniProgramPathObj = param.get("wxMiniProgramPath");
        String miniProgramPath = miniProgramPathObj == null ? "" : miniProgramPathObj.toString();
        receiver.redirectMiniProgram(activity, appID, miniProgramID, miniProgramPath);
    }
}
