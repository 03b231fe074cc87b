// Stand-in for the vivo push SDK, which no registry serves: only what GuideDialogManager uses.
package com.vivo.push.util;

import android.util.Log;

public class LogUtil {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
