/*
 * Shows a centered, non-cancellable dialog with the new version name, an optional update note, a
 * close button and an update button, and reports the two clicks to a listener set by the caller.
 * The AppVersion travels in the fragment arguments, but the listener is only a field, so a
 * recreated fragment still shows the same data while its clicks do nothing.
 */
package cn.calsaza.uikit.ui.update;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calsaza.hnbusiness.function.util.GlideUtils;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.base.BaseDialogFragment;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 版本更新
 */
public class UpdateDialogFragment extends BaseDialogFragment {

    /**
     * Argument key for the parcelled AppVersion.
     */
    private static final String EXTRA_APP_VERSION = "UpdateDialogFragment.appVersion";

    private onDialogClickListener listener;

    private Activity mActivity;
    private AppVersion mAppVersion;
    private TextView upgradeTV;

    /**
     * Must be called before the dialog is shown; with a null listener both buttons do nothing.
     */
    void setonDialogClickListener(onDialogClickListener listener) {
        this.listener = listener;
    }

    public static UpdateDialogFragment newInstance(AppVersion appVersion) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_APP_VERSION, appVersion);
        // Back presses cannot close the dialog, so only the listener's handling of the buttons
        // dismisses it.
        fragment.setCancelable(false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        Bundle bundle = getArguments();
        // Missing arguments or a missing version fall back to an empty AppVersion, so mAppVersion
        // is non-null after onCreate.
        mAppVersion = null == bundle ? new AppVersion()
                : null == bundle.getParcelable(EXTRA_APP_VERSION) ? new AppVersion() : bundle.getParcelable(EXTRA_APP_VERSION);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog customDialog;
        // Without an activity the default dialog is used instead of the styled one.
        if(getActivity() == null){
            customDialog = super.onCreateDialog(savedInstanceState);
        }else {
            customDialog = new Dialog(getActivity(), R.style.CommentDimBottomDialog);
        }
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        ViewGroup rootView = null;
        Window window = customDialog.getWindow();
        if (null != window) {
            rootView = (ViewGroup) window.getDecorView();

            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = 0.65f;
            params.windowAnimations = R.style.alphaDialogAnim;
            window.setAttributes(params);
        }
        // The decor view is passed only so the layout parameters resolve; attachToRoot is false
        // and setContentView does the attaching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_update, rootView, false);

        initView(view);
        customDialog.setContentView(view);
        customDialog.setCancelable(false); // 不能通过黑色区域关闭
        customDialog.setCanceledOnTouchOutside(false); // 不能通过黑色区域关闭
        return customDialog;
    }

    @Override
    protected void initView(View view){
        super.initView(view);
        ImageView ivTopBg = view.findViewById(R.id.iv_update_top_bg);
        GlideUtils.load(mActivity,R.drawable.img_update_top_bg,25,RoundedCornersTransformation.CornerType.TOP,GlideUtils.SCALE_CENTER_CROP,GlideUtils.NULL_HOLDER_ID,ivTopBg);

        TextView tvVersion = view.findViewById(R.id.tv_version);
        // The label reads "V" followed by the version name. An empty update note hides the
        // description view.
        tvVersion.setText("V"+(mAppVersion == null ? "" : mAppVersion.getVersionName()));

        TextView tvUpdateDesc = view.findViewById(R.id.tv_update_desc);
        tvUpdateDesc.setMovementMethod(ScrollingMovementMethod.getInstance());
        if(mAppVersion == null || TextUtils.isEmpty(mAppVersion.getUpdateNote())){
            tvUpdateDesc.setVisibility(View.GONE);
        }else {
            tvUpdateDesc.setVisibility(View.VISIBLE);
            tvUpdateDesc.setText(mAppVersion.getUpdateNote());
        }

        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            if(listener != null){
                listener.onClickCancel();
            }
        });
        // For a forced update the close button is hidden, leaving the update button as the only
        // control.
        if(mAppVersion.isForceUpdate()){
            ivClose.setVisibility(View.GONE);
        }else {
            ivClose.setVisibility(View.VISIBLE);
        }

        upgradeTV = view.findViewById(R.id.tv_update);
        upgradeTV.setOnClickListener(v -> {
            if(listener != null) {
                listener.onClickConfirm();
            }
        });
    }

    public interface onDialogClickListener {
        void onClickCancel();
        void onClickConfirm();
    }
}
