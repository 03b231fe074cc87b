/*
 * Shows permission hints and sends the user to this app's page in the system settings. While a
 * request is pending, a hint view built by getRequestPermissionHint is shown at the top of the
 * activity. When a permission was refused for good, a never-ask dialog fragment is added; its
 * buttons first dismiss that hint view, and the settings button then opens the app details screen.
 * A plain Dialog and a top dialog fragment offer the same hints without the view. Most entry
 * points return quietly on a null activity or hint instead of throwing.
 */
package cn.calsaza.uikit.ui.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.calsaza.hnbusiness.R;
import cn.calsaza.uikit.base.BaseActivity;

import permissions.dispatcher.PermissionUtils;

public class PermissionHelper {
	
	/**
	 * Opens the system app-details screen so the user can grant the permission by hand;
	 * FLAG_ACTIVITY_NEW_TASK lets the settings screen start in a task of its own.
	 */
	private static void openSetting(Activity activity) {
		
		if (activity == null || activity.isDestroyed()) {
			return;
		}
		
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package URI with this app's package name selects which app's details page the
		// settings screen shows.
		Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
		intent.setData(uri);
		activity.startActivity(intent);
	}
	
	/**
	 * Builds a cancelable Dialog from view_permission that shows the given hint text. The views
	 * are bound after show(), which works because contentView is already the dialog's content.
	 * Cancel only dismisses the dialog; the settings button opens settings and then dismisses it.
	 */
	public static void showPermissionDialog(Activity activity, String permissionHint) {
		
		if (activity == null || activity.isDestroyed()) {
			return;
		}
		
		final Dialog dialog = new Dialog(activity);
		View contentView = LayoutInflater.from(activity).inflate(R.layout.view_permission, null);
		dialog.setContentView(contentView);
		dialog.setCancelable(true);
		dialog.show();
		
		TextView titleTV = contentView.findViewById(R.id.tv_title);
		TextView permissionHintTV = contentView.findViewById(R.id.tv_permissionHint);
		permissionHintTV.setText(permissionHint);
		TextView cancelTV = contentView.findViewById(R.id.tv_cancel);
		cancelTV.setOnClickListener(v -> dialog.dismiss());
		TextView goSettingTV = contentView.findViewById(R.id.tv_go_setting);
		goSettingTV.setOnClickListener(v -> {
			openSetting(activity);
			dialog.dismiss();
		});
	}

	/**
	 * Waits 100 ms on the hint view's message queue before adding the never-ask fragment. The
	 * activity is checked again inside the delayed task because it may have been destroyed in the
	 * meantime. Both buttons dismiss the hint view first, and the settings button then opens
	 * settings.
	 */
	public static void showPermissionNeverAskHint(BaseActivity activity, String permissionHint, PermissionRequestHintView permissionRequestHintView) {
		
		if (permissionRequestHintView == null) {
			return;
		}

		permissionRequestHintView.postDelayed(() -> {

			if (permissionRequestHintView == null) {
				return;
			}

			if (activity == null || activity.isDestroyed()) {
				return;
			}

			final PermissionNeverAskHintDialogFragment dialogFragment = PermissionNeverAskHintDialogFragment.newInstance(permissionHint);
			dialogFragment.setOnClickPermissionDeniedListener(new PermissionNeverAskHintDialogFragment.OnClickPermissionDeniedListener() {
				@Override
				public void onClickGoSetting() {
					dismissRequestPermission(permissionRequestHintView);
					openSetting(activity);
				}

				@Override
				public void onCancel() {
					dismissRequestPermission(permissionRequestHintView);
				}
			});
			// commitAllowingStateLoss lets the add go through even after the activity has saved
			// its state, where a plain commit would throw.
			activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "").commitAllowingStateLoss();
		}, 100);
	}
	
	/**
	 * Shows the same never-ask dialog without a hint view and without the delay. Its callbacks are
	 * empty, so each button only closes the fragment, which dismisses itself.
	 */
	public static void showPermissionNeverAskHint(BaseActivity activity, String permissionHint) {
		
		if (activity == null || activity.isDestroyed()) {
			return;
		}
		
		final PermissionNeverAskHintDialogFragment dialogFragment = PermissionNeverAskHintDialogFragment.newInstance(permissionHint);
		dialogFragment.setOnClickPermissionDeniedListener(new PermissionNeverAskHintDialogFragment.OnClickPermissionDeniedListener() {
			@Override
			public void onClickGoSetting() {
			}
			
			@Override
			public void onCancel() {
			}
		});
		activity.getSupportFragmentManager().beginTransaction().add(dialogFragment, "").commitAllowingStateLoss();
	}
	
	/**
	 * Creates the top hint view and sets its texts but does not attach it. The caller keeps the
	 * view and passes it to showRequestPermission and dismissRequestPermission, which both accept
	 * the null returned for a null or destroyed activity.
	 */
	public static PermissionRequestHintView getRequestPermissionHint(BaseActivity activity, String permissionTitle, String permissionContent) {
		if (activity != null && !activity.isDestroyed()) {
			final PermissionRequestHintView permissionRequestHint = new PermissionRequestHintView(activity);
			permissionRequestHint.setTitleAndContent(permissionTitle, permissionContent);
			return permissionRequestHint;
		} else {
			return null;
		}
	}
	
	public void refreshRequestPermissionText(PermissionRequestHintView requestPermissionHint, String permissionTitle, String permissionContent) {
		if (requestPermissionHint == null) {
			return;
		}
		
		requestPermissionHint.setTitleAndContent(permissionTitle, permissionContent);
	}
	
	public static void showRequestPermission(BaseActivity activity, PermissionRequestHintView requestPermissionHint) {
		if (activity == null) {
			return;
		}
		
		if (requestPermissionHint == null) {
			return;
		}
		
		requestPermissionHint.show(activity);
	}

	public static void showRequestPermissionDialog(BaseActivity activity, PermissionRequestHintDialogFragment requestPermissionDialog) {
		if (activity == null) {
			return;
		}

		if (requestPermissionDialog == null) {
			return;
		}

		// The flag is true from onCreateDialog until onDismiss, so adding the same fragment a
		// second time while it is showing is skipped.
		if (requestPermissionDialog.isPermissionViewAdded()) {
			return;
		}

		activity.getSupportFragmentManager().beginTransaction().add(requestPermissionDialog, "").commitAllowingStateLoss();
	}
	
	public static void dismissRequestPermission(PermissionRequestHintView requestPermissionHint) {
		if (requestPermissionHint == null) {
			return;
		}
		
		requestPermissionHint.dismiss();
	}

	public static void dismissRequestPermissionDialog(PermissionRequestHintDialogFragment requestPermissionDialog) {
		if (requestPermissionDialog == null) {
			return;
		}

		// Only a fragment whose dialog has been built and not yet dismissed is dismissed.
		if (!requestPermissionDialog.isPermissionViewAdded()) {
			return;
		}

		requestPermissionDialog.dismissAllowingStateLoss();
	}
	
	/**
	 * Checks only the current grant state and shows no system prompt. hasSelfPermissions is true
	 * only when every listed permission is granted, so a single missing permission leads to
	 * onPermissionDenied.
	 */
	public static void requestPermission(BaseActivity activity, String[] permissions, RequestPermissionListener permissionListener) {

		if (!PermissionUtils.hasSelfPermissions(activity, permissions)) {
			//没获取权限
			if (permissionListener != null) {
				permissionListener.onPermissionDenied();//取消权限申请回调
			}
		} else {
			
			if (permissionListener != null) {
				permissionListener.onPermissionAgree();//允许权限申请回调
			}
		}
	}
}
