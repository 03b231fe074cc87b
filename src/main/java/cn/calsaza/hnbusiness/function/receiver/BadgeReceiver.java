package cn.calsaza.hnbusiness.function.receiver;

import android.app.Activity;

import cn.calsaza.hnbusiness.function.command.base.Receiver;

/**
 * Desc  更新徽章数值
 */

public class BadgeReceiver extends Receiver {

    /**
     * Has no body, so calling it does nothing.
     */
    public void updateBadgeValue(Activity context, String badgeValue) {
    }

}
