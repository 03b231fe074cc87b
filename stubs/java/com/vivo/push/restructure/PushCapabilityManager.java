// Stand-in for the vivo push SDK, which no registry serves: only what GuideDialogManager uses.
// This plain push service supports every capability and blocks no activity.
package com.vivo.push.restructure;

import android.app.Activity;

public class PushCapabilityManager {

    private static final PushCapabilityManager INSTANCE = new PushCapabilityManager();

    private final CapabilityConfig capabilityConfig = new CapabilityConfig();
    private final DialogPolicy dialogPolicy = new DialogPolicy();

    public static PushCapabilityManager getInstance() {
        return INSTANCE;
    }

    public CapabilityConfig getCapabilityConfig() {
        return capabilityConfig;
    }

    public DialogPolicy getDialogPolicy() {
        return dialogPolicy;
    }

    public static class CapabilityConfig {
        public boolean isCapabilitySupported(int capability) {
            return true;
        }
    }

    public static class DialogPolicy {
        public boolean isBlocked(Activity activity) {
            return false;
        }
    }
}
