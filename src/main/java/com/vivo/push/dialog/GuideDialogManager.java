/*
 * Singleton that hands guide-dialog requests to a shared executor, passing itself, the activity
 * and the listener to a background task. The throttled variant first asks a frequency checker
 * about the last accepted call time. If refused, it reports 1002 to the listener on the calling
 * thread instead of queuing work. A static check reports whether an activity can host the dialog.
 */
package com.vivo.push.dialog;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.vivo.push.IPushActionListener;
import com.vivo.push.CallFrequencyChecker;
import com.vivo.push.restructure.PushCapabilityManager;
import com.vivo.push.util.ThreadPoolManager;
import com.vivo.push.util.LogUtil;

public final class GuideDialogManager {
    /**
     * Elapsed-realtime of the last accepted throttled request; 0 until the first one, and only
     * showGuideDialogThrottled updates it.
     */
    private long lastShowTime;
    
    private GuideDialogManager() {
    	 this.lastShowTime = 0L;
    }
    
    public static GuideDialogManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public final void showGuideDialog(Activity activity, IPushActionListener listener) {
        if (listener == null) {
            return;
        }
        // No throttling here and lastShowTime is left untouched, so these calls never count toward
        // the throttled variant's rate.
        ThreadPoolManager.getExecutor().execute(new GuideDialogTask(this, activity, listener));
    }

    public final void showGuideDialogThrottled(Activity activity, IPushActionListener listener, long timeout) {
    	if (listener == null) {
    		return;
    	}

    	if (!CallFrequencyChecker.isCallAllowed(this.lastShowTime)) {
            LogUtil.log("NotifyGuideDialogManage", "tryShowGuideDialog: isCallingTooQuick, return");
            // Rejected calls leave lastShowTime unchanged, so only accepted calls restart the
            // throttle window.
            listener.onStateChanged(1002);
    	} else {
    		// 更新记录时间戳
            this.lastShowTime = SystemClock.elapsedRealtime();
            ThreadPoolManager.getExecutor().execute(new ThrottledGuideDialogTask(this, activity, listener, timeout));
    	}
    }

    // Returns 0 if the guide dialog may be shown on this activity, otherwise an error code:
    // 8105 activity not visible, 8106 capability not supported, 8107 blocked for this activity.
    static int checkActivityState(Activity activity) {
        // A null activity fails here, so the later checks always get a non-null activity.
        if (!(activity != null && !activity.isFinishing() && activity.getWindow() != null
                && activity.getWindow().getDecorView() != null
                && activity.getWindow().getDecorView().getVisibility() == View.VISIBLE)) {
            return 8105;
        }
        // Checked only after visibility, so an invisible activity reports 8105 even when the
        // capability is also missing.
        if (!PushCapabilityManager.getInstance().getCapabilityConfig().isCapabilitySupported(16384)) {
            return 8106;
        }
        if (PushCapabilityManager.getInstance().getDialogPolicy().isBlocked(activity)) {
            return 8107;
        }
        return 0;
    }

	/**
	 * The instance is created on the first getInstance call, and JVM class initialization makes
	 * that creation thread-safe.
	 */
	private static final class SingletonHolder {

		private static final GuideDialogManager INSTANCE = new GuideDialogManager();
	}

}
