package cn.calsaza.hnbusiness.function.receiver;

import android.app.Activity;
import android.text.TextUtils;

import cn.calsaza.hnbusiness.function.command.base.Receiver;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Desc  更新徽章数值
 */

public class BadgeReceiver extends Receiver {

    /**
     * Sets the launcher icon's badge to the count; an empty count clears it.
     */
    public void updateBadgeValue(Activity context, String badgeValue) {
        ShortcutBadger.applyCount(context, TextUtils.isEmpty(badgeValue) ? 0 : Integer.parseInt(badgeValue));
    }

}
