/*
 * Dialog-fragment form of the permission request hint: a title and text that slide in from the top
 * just below the status bar. newInstance stores both strings in the arguments and onCreate reads
 * them. onCreateDialog builds the dialog and sets isPermissionViewAdded, and onDismiss clears it.
 * PermissionHelper reads that flag to skip adding the fragment twice and to skip dismissing one
 * that is not showing. Unlike the never-ask dialog, this one closes on back presses and outside
 * taps.
 */
package cn.calsaza.uikit.ui.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calsaza.uikit.R;
import cn.calsaza.uikit.base.BaseActivity;
import cn.calsaza.uikit.base.BaseDialogFragment;
import cn.calsaza.uikit.common.helper.ImmerseHelper;

public class PermissionRequestHintDialogFragment extends BaseDialogFragment {
    private static final String EXTRA_CONTENT = "PermissionRequestHintDialogFragment.content";
    private static final String EXTRA_TITLE = "PermissionRequestHintDialogFragment.title";
    private Context context;
    private TextView titleTV;
    private TextView contentTV;
    private String content;
    private String title;


    /**
     * True from the point the dialog is built until onDismiss; the flag is not saved with the
     * instance state.
     */
    private boolean isPermissionViewAdded = false;

    public static PermissionRequestHintDialogFragment newInstance(String title, String content) {
        PermissionRequestHintDialogFragment permissionRequestHintDialogFragment = new PermissionRequestHintDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putString(EXTRA_CONTENT, content);
        permissionRequestHintDialogFragment.setArguments(args);
        return permissionRequestHintDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        Bundle data = getArguments();
        // A missing bundle, key or null value gives an empty string for both title and content.
        title = data != null ? data.getString(EXTRA_TITLE, "") : "";
        content = data != null ? data.getString(EXTRA_CONTENT, "") : "";

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog;
        if (getActivity() == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        } else {
            dialog = new Dialog(getActivity(), R.style.CommentBottomDialog);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup decorView = null;
        Window window = dialog.getWindow();
        if (window != null) {
            decorView = (ViewGroup) window.getDecorView();
            WindowManager.LayoutParams lp = window.getAttributes();
            // TOP gravity plus a y offset of the status bar height puts the dialog right below the
            // bar; for example, a 72 px bar puts its top edge at y 72.
            lp.gravity = Gravity.TOP;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            //设置动画切换Dialog打开和关闭的动画
            lp.windowAnimations = R.style.translationTopDialogAnim;
            // The host activity must extend BaseActivity for this cast to succeed.
            lp.y = ((BaseActivity) getActivity()).getStatusBarHeight();

            window.setAttributes(lp);

            ImmerseHelper.setImmersiveStatusBar(window);
        }

        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_request_permission_hint, decorView, false);

        initView(view);

        // Set before the dialog is returned, so showRequestPermissionDialog treats the fragment as
        // showing from this point on.
        isPermissionViewAdded = true;

        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    public boolean isPermissionViewAdded() {
        return isPermissionViewAdded;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        titleTV = getView(view, R.id.tv_title);
        titleTV.setText(title);

        contentTV = getView(view, R.id.tv_content);
        contentTV.setText(content);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);

        // Cleared on every dismiss, whether by back, an outside tap or
        // dismissRequestPermissionDialog, so the same fragment can be added again later.
        isPermissionViewAdded = false;
    }
}
