// Stand-in for the vivo push SDK, which no registry serves: the plain push service shows no guide
// dialog and reports the state that GuideDialogManager's checks give.
package com.vivo.push.dialog;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

public class GuideDialogTask implements Runnable {

    private final Activity activity;
    private final IPushActionListener listener;

    public GuideDialogTask(GuideDialogManager manager, Activity activity, IPushActionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onStateChanged(GuideDialogManager.checkActivityState(activity));
    }
}
