/*
 * Keeps a root view sized to the window's visible area as the soft keyboard opens and closes, and
 * adds touch hooks on the dialog's decor view. initView must run before onResume, because onResume
 * and onPause use the view and listener it stores. The global layout listener is added in onResume
 * and removed in onPause. Each layout pass calls possiblyResizeView, which sets
 * isKeyboardHiddenInFullScreen and notifies OnKeyboardStatusListener.
 */
package cn.calsaza.uikit.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.IdRes;
import androidx.fragment.app.DialogFragment;

import cn.calsaza.uikit.common.helper.KeyboardHelper;

public class BaseDialogFragment extends DialogFragment {

    private View view;
    private ViewGroup.LayoutParams viewParams;
    private ViewTreeObserver viewTreeObserver;
    /**
     * Last visible height seen; it starts at 0, so the first layout pass with a non-zero visible
     * height always resizes.
     */
    private int pageHeightPrevious;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Reused on every layout pass instead of allocating a new Rect.
     */
    private Rect rect = new Rect();
    public boolean isKeyboardHiddenInFullScreen = true; // 键盘收起

    private OnKeyboardStatusListener onKeyboardStatusListener;

    protected final <E extends View> E getView(View view, @IdRes int id) {
        if (null == view) {
            throw new NullPointerException("view 不可为空");
        }
        return view.findViewById(id);
    }

    /**
     * A gap of more than a quarter of the view height counts as the keyboard. Example: height 2000
     * and visible 1200 give a gap of 800, which is over 500, so the keyboard is shown and the
     * height becomes 1200. Visible 1900 gives a gap of 100, which counts as hidden. Both branches
     * set the height to the visible height; they differ only in the flag and the callback.
     */
    private void possiblyResizeView(View view) {
        view.getWindowVisibleDisplayFrame(rect);
        int visibleHeight = rect.bottom - rect.top;
        int height = view.getHeight();
        // Skipping unchanged heights keeps requestLayout from starting endless layout passes.
        if (visibleHeight != pageHeightPrevious) {
            int keyboardHeight = height - visibleHeight;
            if (keyboardHeight > height / 4) {
                viewParams.height = height - keyboardHeight;
                isKeyboardHiddenInFullScreen = false;
                if (onKeyboardStatusListener != null) {
                    onKeyboardStatusListener.onKeyboardHidden(false);
                }
            } else {
                viewParams.height = visibleHeight;
                isKeyboardHiddenInFullScreen = true;
                if (onKeyboardStatusListener != null) {
                    onKeyboardStatusListener.onKeyboardHidden(true);
                }
            }
            // viewParams is the object getLayoutParams returned in initView, so changing its
            // height and requesting layout resizes the view.
            view.requestLayout();
            pageHeightPrevious = visibleHeight;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 监听键盘的弹起和关闭
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = view.getViewTreeObserver();
        }
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 注销键盘的弹起和关闭
        if (viewTreeObserver == null || !viewTreeObserver.isAlive()) {
            viewTreeObserver = view.getViewTreeObserver();
        }
        // Calling remove on an observer that is no longer alive throws IllegalStateException.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    protected void initView(View view) {
        this.view = view;
        viewParams = view.getLayoutParams();
        viewTreeObserver = view.getViewTreeObserver();
        // The lambda keeps the view given here, not any later field value.
        onGlobalLayoutListener = () -> possiblyResizeView(view);
    }

    /** 当点击dialog之外区域时，关闭键盘 */
    public void hideKeyboardOnClickOutside(final Dialog dialog, final View hideKeyboardView) {
        if (null == dialog) {
            return;
        }
        // This replaces the decor view's touch listener, so this method and
        // setOnClickOutsideListener overwrite each other and the last call wins.
        dialog.getWindow().getDecorView().setOnTouchListener((v, event) -> {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                Window window = dialog.getWindow();
                if (dialog != null && window != null) {
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }
                if (hideKeyboardView != null) {
                    KeyboardHelper.closeSoftKeyboard(hideKeyboardView);
                } else {
                    // With no view given, the token of the dialog's focused view is used to close
                    // the keyboard.
                    if (getDialog().getCurrentFocus() != null && getDialog().getCurrentFocus().getWindowToken() != null) {
                        imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            // Returning false leaves the touch unconsumed, so normal touch handling still runs.
            return false;
        });
    }

    /** 当点击dialog之外区域时，触发回调 */
    public void setOnClickOutsideListener(final Dialog dialog, OnClickOutsideListener onClickOutsideListener) {
        if (null == dialog) {
            return;
        }
        dialog.getWindow().getDecorView().setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (onClickOutsideListener != null) {
                    onClickOutsideListener.onClickOutside();
                }
            }
            return false;
        });
    }

    public void setOnKeyboardStatusListener(OnKeyboardStatusListener onKeyboardStatusListener) {
        this.onKeyboardStatusListener = onKeyboardStatusListener;
    }

    public interface OnClickOutsideListener {

        /** 点击页面空白处 */
        void onClickOutside();
    }

    public interface OnKeyboardStatusListener {

        /** 键盘的状态 */
        void onKeyboardHidden(boolean isHidden);
    }
}
