// Stand-in for the vivo push SDK, which no registry serves: as GuideDialogTask; the plain push
// service has no dialog to time out.
package com.vivo.push.dialog;

import android.app.Activity;

import com.vivo.push.IPushActionListener;

public class ThrottledGuideDialogTask extends GuideDialogTask {

    public ThrottledGuideDialogTask(GuideDialogManager manager, Activity activity, IPushActionListener listener, long timeout) {
        super(manager, activity, listener);
    }
}
