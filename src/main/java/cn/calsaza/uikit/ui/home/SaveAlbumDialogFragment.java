/*
 * Bottom-sheet dialog that offers to save an image or a video to the album. newInstance stores the
 * path and the type in the shared ExchangeDataHelper under fixed keys instead of fragment
 * arguments, and onCreate reads them back. newInstance must therefore be called before the
 * fragment is created. The save button passes the stored path to the registered
 * OnClickSaveListener and dismisses; cancel only dismisses. When a multi-language site config is
 * found, its text replaces the cancel label.
 */
package cn.calsaza.uikit.ui.home;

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

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calsaza.hnbusiness.function.util.MultiLanguageUtils;
import cn.calsaza.hnbusiness.nativeui.server.resp.TextSiteConfigResp;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.base.BaseDialogFragment;
import cn.calsaza.uikit.common.helper.ExchangeDataHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 保存图片到相册的弹窗
 */
public class SaveAlbumDialogFragment extends BaseDialogFragment {

    private TextView mSaveTV;
    private TextView mCancelTV;

    private String mToastSaveImageToAlbumModel;//图片保存到相册时提示内容
    private String mToastSaveVideoToAlbumModel;//视频保存到相册时提示内容

    /**
     * These keys are shared by every instance, so newInstance and onCreate must use the same two
     * constants.
     */
    private static final String EXTRA_ALBUM_DATA = "SaveAlbumDialogFragment.albumData";//图片路径 / 视频路径
    private static final String EXTRA_ALBUM_TYPE = "SaveAlbumDialogFragment.albumType";//1是图片 / 2是视频
    private Context context;
    private String mImageData = "";
    private int mSaveAlbumType;//1是图片 / 2是视频

    @IntDef({SAVE_NULL, SAVE_IMAGE, SAVE_VIDEO})
    @Retention(RetentionPolicy.SOURCE)
    private @interface SaveAlbumType {
    }

    /**
     * SAVE_NULL is the fallback type read when nothing was stored; it matches no case in initView,
     * so the save button keeps its layout text.
     */
    private final static int SAVE_NULL = 0;
    public final static int SAVE_IMAGE = 1;
    public final static int SAVE_VIDEO = 2;

    public static SaveAlbumDialogFragment newInstance(Context context, @SaveAlbumType int saveAlbumType, String imageData) {
        SaveAlbumDialogFragment saveAlbumDialogFragment = new SaveAlbumDialogFragment();
        ExchangeDataHelper.instance().set(EXTRA_ALBUM_DATA, imageData);
        ExchangeDataHelper.instance().set(EXTRA_ALBUM_TYPE, saveAlbumType);
        return saveAlbumDialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getActivity();
        mToastSaveImageToAlbumModel = getString(R.string.toast_save_to_album);
        mToastSaveVideoToAlbumModel = getString(R.string.toast_save_video_to_album);
        // The defaults cover the case where newInstance stored nothing. The casts rely on a String
        // and an int having been stored under these keys.
        mImageData = (String) ExchangeDataHelper.instance().get(EXTRA_ALBUM_DATA, "");
        mSaveAlbumType = (int) ExchangeDataHelper.instance().get(EXTRA_ALBUM_TYPE, SAVE_NULL);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog;
        // Without a host activity the base dialog is used; otherwise the dimmed bottom style is
        // applied.
        if (getActivity() == null) {
            dialog = super.onCreateDialog(savedInstanceState);
        } else {
            dialog = new Dialog(getActivity(), R.style.CommentDimBottomDialog);
        }
        // The decor view is the inflation parent only so that the layout's own params resolve;
        // inflate is called with attach false, so the dialog attaches the root itself in
        // setContentView.
        ViewGroup viewGroup = null;
        Window window = dialog.getWindow();
        if (window != null) {
            viewGroup = (ViewGroup) window.getDecorView();
            // The window sits at the bottom, fills the width and is as tall as its content, with
            // the background dimmed to 0.7.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.dimAmount = 0.7f;

            lp.windowAnimations = R.style.translationDialogAnim;

            window.setAttributes(lp);
        }

        View root = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_fragment_save_album, viewGroup, false);
        initView(root);
        // refreshText must follow initView, because it writes to mCancelTV, which initView
        // assigns.
        refreshText();
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    protected void initView(View root) {
        super.initView(root);
        mSaveTV = root.findViewById(R.id.tv_save_image);
        switch (mSaveAlbumType) {
            case SAVE_IMAGE:
                mSaveTV.setText(R.string.save_image);
                break;
            case SAVE_VIDEO:
                mSaveTV.setText(R.string.save_video);
                break;
        }
        mSaveTV.setOnClickListener(v -> {
            // With no listener, tapping save only closes the dialog and no data is passed on.
            if (onClickSaveListener != null) {
                onClickSaveListener.onSaveData(mImageData);
            }
            // dismissAllowingStateLoss still closes the dialog after the host's state has been
            // saved, where a plain dismiss would throw.
            dismissAllowingStateLoss();
        });
        mCancelTV = root.findViewById(R.id.tv_cancel);
        mCancelTV.setOnClickListener(v -> dismissAllowingStateLoss());
    }

    /**
     * Without a config the method returns early and keeps the resource strings loaded in onCreate
     * and the cancel label from the layout.
     */
    private void refreshText() {
        TextSiteConfigResp multiTextConfig = MultiLanguageUtils.getMultiTextConfig(context);
        if (multiTextConfig == null) {
            return;
        }
        mToastSaveImageToAlbumModel = multiTextConfig.getTextHasSaveImageToAlbum();
        mCancelTV.setText(multiTextConfig.getTextCancel());
    }

    /**
     * The listener is held only in this fragment instance, so it must be set again on any instance
     * the system re-creates.
     */
    public void setOnClickSaveListener(OnClickSaveListener onClickSaveListener) {
        this.onClickSaveListener = onClickSaveListener;
    }

    private OnClickSaveListener onClickSaveListener;

    public interface OnClickSaveListener {
        void onSaveData(String data);
    }
}
