package cn.calsaza.hnbusiness.function.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Workaround for Android bug 5497: resizes the content view when the soft keyboard is shown or hidden.
 */
public class KeyBoardBug5497Helper {
    private Rect childAreaOfWindowBounds;
    private ViewGroup content;
    private View mChildOfContent;
    private ViewTreeObserver viewTreeObserver;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Must be built after setContentView, since init reads the first child of the content frame
     * and casts its params to FrameLayout.LayoutParams.
     */
    public KeyBoardBug5497Helper(Activity activity) {
        init(activity);
    }

    private void init(Activity activity) {
        content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        layoutListener = this::possiblyResizeChildOfContent;
        childAreaOfWindowBounds = new Rect();
    }

    public void onResume() {
        // The observer can die when the view is reattached; a dead one throws on add, so a fresh
        // one is fetched.
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = mChildOfContent.getViewTreeObserver();
        }
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener);
    }

    public void onPause() {
        // Assumes onResume ran first; otherwise viewTreeObserver is null here. An observer that
        // died has been merged into the view's live one, which then holds the listener.
        if (!viewTreeObserver.isAlive()) {
            viewTreeObserver = mChildOfContent.getViewTreeObserver();
        }
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener);
    }

    private void possiblyResizeChildOfContent() {
        mChildOfContent.getWindowVisibleDisplayFrame(childAreaOfWindowBounds);

        // Visible height excluding the keyboard, e.g. 2000 - 100 = 1900 with status bar at top
        // 100.
        int usableHeightNow = childAreaOfWindowBounds.bottom - childAreaOfWindowBounds.top;
        // Only reacts to changes, so the requestLayout below does not retrigger resizing in a
        // loop.
        if (usableHeightNow != usableHeightPrevious) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int bottomHeight = rootViewHeight - usableHeightNow;
            // More than a quarter of the root hidden is taken as a keyboard: root 2000, usable
            // 1100 gives 900 > 500.
            if (bottomHeight > rootViewHeight / 4) {
                // keyboard probably just became visible
                frameLayoutParams.height = rootViewHeight - bottomHeight;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = rootViewHeight;
            }
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }

    }
}
