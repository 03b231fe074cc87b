/*
 * Top-of-screen hint view for a pending permission request, added straight into the activity's
 * content rather than shown in a dialog. The first show attaches it below the status bar and sets
 * isPermissionViewAdded; later shows only make it visible again. Each show plays the in-animation.
 * dismiss plays the out-animation and hides the view when it ends, keeping it attached for reuse.
 * outAnim is shared between show and dismiss so that a show can cancel a pending hide.
 */
package cn.calsaza.uikit.ui.permission;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.calsaza.hnbusiness.nativeui.server.resp.TextSiteConfigResp;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.base.BaseActivity;
import cn.calsaza.uikit.base.BaseView;

public class PermissionRequestHintView extends BaseView {

    private TextView titleTV;
    private TextView contentTV;
    private boolean isPermissionViewAdded = false;
    /**
     * The last out-animation started by dismiss; it stays set after it finishes, and cancelling a
     * finished animator has no effect.
     */
    private Animator outAnim;

    public PermissionRequestHintView(Context context) {
        super(context);
    }

    public PermissionRequestHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionRequestHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initConfigBeforeView() {
    }

    @Override
    public void initView() {
        // Inflates into this view itself, so the layout's views become its children.
        // setTitleAndContent relies on the two TextViews found here, so initView must have run
        // before it is called.
        View view = View.inflate(context, R.layout.view_request_permission_hint, this);

        titleTV = getView(view, R.id.tv_title);
        contentTV = getView(view, R.id.tv_content);
    }

    public void setTitleAndContent(String title, String content) {
        titleTV.setText(title);
        contentTV.setText(content);
    }

    @Override
    public void refreshText(TextSiteConfigResp textSiteConfigResp) {

    }

    public void show(BaseActivity activity) {
        if (activity == null) {
            return;
        }

        // A running out-animation is cancelled first, so its end can't hide this show.
        if (outAnim != null) {
            // Cancelling also fires onAnimationEnd, which sets the view to GONE; the
            // setVisibility(VISIBLE) in the else branch below runs afterwards and shows it again.
            outAnim.cancel();
        }

        if (!isPermissionViewAdded) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view is offset by the status bar height so it sits below the bar; for example, a
            // 72 px bar gives a topMargin of 72.
            layoutParams.topMargin = activity.getStatusBarHeight();
            activity.addContentView(this, layoutParams);
            // Set once the view is attached, so later shows take the else branch instead of adding
            // the view a second time.
            isPermissionViewAdded = true;
        } else {
            setVisibility(VISIBLE);
        }

        animateShow();
    }

    public void dismiss() {
        // A view that was never shown has nothing to animate out.
        if (!isPermissionViewAdded) {
            return;
        }

        // A new animator is loaded on each dismiss and stored in outAnim so that a following show
        // can cancel it.
        outAnim = AnimatorInflater.loadAnimator(context, R.animator.animator_top_out);
        outAnim.setTarget(this);
        outAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding with GONE instead of removing the view keeps it attached, so the next
                // show only has to make it visible.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        outAnim.start();
    }

    public void animateShow() {
        // A fresh animator is loaded on each show and targeted at this view.
        Animator inAnim = AnimatorInflater.loadAnimator(context, R.animator.animator_top_in_request_permission_hint);
        inAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        inAnim.setTarget(this);
        inAnim.start();
    }
}
