// Stand-in for the vivo push SDK, which no registry serves: only what GuideDialogManager uses.
package com.vivo.push;

public interface IPushActionListener {

    void onStateChanged(int state);
}
