// Stand-in for the vivo push SDK, which no registry serves: only what GuideDialogManager uses.
package com.vivo.push;

import android.os.SystemClock;

public class CallFrequencyChecker {

    /**
     * Shortest time between two allowed calls.
     */
    static final long MIN_INTERVAL_MS = 2000;

    /**
     * A call is allowed when none was made before (0) or the last one is old enough.
     */
    public static boolean isCallAllowed(long lastCallTime) {
        return lastCallTime == 0 || SystemClock.elapsedRealtime() - lastCallTime >= MIN_INTERVAL_MS;
    }
}
