/*
 * Dialog fragment that tells the user a permission was refused for good and offers to open
 * settings. newInstance puts the hint text into the arguments and onCreate reads it back.
 * onCreateDialog then builds a centred, full-width, dimmed dialog from view_permission_denied_hint
 * and binds its views through initView. Each button reports to the listener, if one is set, and
 * then dismisses the fragment; back presses and outside taps cannot close it.
 */
package cn.calsaza.uikit.ui.permission;

import android.app.Dialog;
import android.content.Context;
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
import androidx.fragment.app.DialogFragment;

import cn.calsaza.uikit.R;
import cn.calsaza.uikit.common.helper.ImmerseHelper;

public class PermissionNeverAskHintDialogFragment extends DialogFragment {
    /**
     * The hint text is stored in the arguments bundle so it survives when the system re-creates
     * the fragment.
     */
    private static final String EXTRA_CONTENT = "PermissionNeverAskHintDialogFragment.content";

    private Context context;
    private TextView titleTV;
    private TextView neverAskContentTV;
    private TextView cancelTV;
    private TextView goSettingTV;
    private ViewGroup shadowLayout;

    private String content;

    /**
     * Kept only in memory, so after the system re-creates the fragment it is null and the buttons
     * only dismiss.
     */
    private OnClickPermissionDeniedListener listener;

    public static PermissionNeverAskHintDialogFragment newInstance(String content) {
        PermissionNeverAskHintDialogFragment permissionNeverAskHintDialogFragment = new PermissionNeverAskHintDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_CONTENT, content);
        permissionNeverAskHintDialogFragment.setArguments(args);
        // Setting the fragment as not cancelable blocks dismissal by the back key; onCreateDialog
        // repeats the setting on the dialog itself.
        permissionNeverAskHintDialogFragment.setCancelable(false);
        return permissionNeverAskHintDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = getContext();
        Bundle data = getArguments();
        // A missing bundle, key or null value falls back to an empty string, so setText never
        // receives null from here.
        content = data != null ? data.getString(EXTRA_CONTENT, "") : "";
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog;
        // Without a host activity the default DialogFragment dialog is used, because the styled
        // dialog needs the activity as its context.
        if (getActivity() == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        } else {
            dialog = new Dialog(getActivity(), R.style.CommentDimBottomDialog);
        }

        // requestWindowFeature must run before setContentView further down, or the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ViewGroup decorView = null;
        Window window = dialog.getWindow();
        if (window != null) {
            decorView = (ViewGroup) window.getDecorView();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            //设置动画切换Dialog打开和关闭的动画
            params.windowAnimations = R.style.PermissionNeverAskDialogAnim;

            // Dims the content behind the dialog by half.
            params.dimAmount = 0.5f;

            window.setAttributes(params);

            ImmerseHelper.setImmersiveStatusBar(window);
        }

        // decorView is passed only so the XML root's layout params are resolved; attachToRoot
        // false leaves attaching to setContentView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_permission_denied_hint, decorView, false);

        initView(view);

        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    protected void initView(View view) {

        titleTV = view.findViewById(R.id.tv_title);

        neverAskContentTV = view.findViewById(R.id.tv_permissionHint);
        neverAskContentTV.setText(content);

        cancelTV = view.findViewById(R.id.tv_cancel);
        // The listener runs before the dismiss, so the caller's work, such as dismissing the hint
        // view, happens while the fragment is still attached.
        cancelTV.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismissAllowingStateLoss();
        });

        goSettingTV = view.findViewById(R.id.tv_go_setting);
        // dismissAllowingStateLoss avoids an exception when the click arrives after the state has
        // been saved.
        goSettingTV.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickGoSetting();
            }

            dismissAllowingStateLoss();
        });
    }

    public void setOnClickPermissionDeniedListener(OnClickPermissionDeniedListener listener) {
        this.listener = listener;
    }

    public interface OnClickPermissionDeniedListener {

        void onCancel();

        void onClickGoSetting();
    }
}
