/*
 * Checks a server for a newer app version, shows an update dialog, downloads the APK and hands it
 * to the system installer. checkForUpdates fetches version info, and compareAppVersionAndNotice
 * compares dotted version names and shows UpdateDialogFragment, whose confirm click starts
 * downloadAndRefreshProgress. The download callbacks post message codes through sendToHandler to
 * UpdateHandler, which updates, retitles or cancels the single progress notification on the thread
 * that built the checker. Progress and the in-download flag are static, so every instance shares
 * them. release drops the handler so that later download reports post nothing.
 */
package cn.calsaza.uikit.ui.update;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.CommonUtil;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.nativeui.common.callback.HNCallback;
import cn.calsaza.hnbusiness.nativeui.common.error.HNError;
import cn.calsaza.hnbusiness.nativeui.common.handler.HNWeakHandler;
import cn.calsaza.hnbusiness.nativeui.server.DownloadClientFactory;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;
import cn.calsaza.hnbusiness.nativeui.server.resp.AppVersion;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.base.BaseActivity;
import cn.calsaza.uikit.ui.splash.SplashActivity;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.Okio;

public class UpdateChecker {

    private final String TAG = "UpdateChecker";

    /**
     * A single notification id, so each progress update replaces the same entry and cancel removes
     * it.
     */
    private static final int ID_DOWNLOAD_NOTIFICATION = 2;

    /**
     * Message codes posted by the download callbacks and dispatched in
     * UpdateHandler.handleMessage.
     */
    private static final int MSG_UPDATE_PROGRESS = 101;
    private static final int MSG_DOWNLOAD_SUCCESS = 102;
    private static final int MSG_DOWNLOAD_FAILED = 103;
    /**
     * Last whole percent reported. It is static so the progress listener and the static handler
     * class share it, and it is reset to 0 when a download ends either way.
     */
    private static int downloadProgress = 0;
    /**
     * True from the start of a download until the handler sees a success or failure message. While
     * it is set, a confirm click only shows a toast and does not start a second download.
     */
    public static boolean inDownload = false;

    /**
     * Set when an APK finishes writing on Android 10 or later while the app is in the background,
     * so that installation can start later; this class only ever sets it.
     */
    public static boolean isWaitingInstallWith29;

    /**
     * Created by createNotification and reused for each progress update. It is set to null once
     * the notification is cancelled, which makes later progress messages skip the update.
     */
    private NotificationCompat.Builder notificationCompatBuilder;
    private NotificationManager notificationManager;

    /**
     * Target APK path, built here as the external files dir "apk" plus the package name and
     * ".apk". openInstallApk rebuilds it if it is still empty.
     */
    private String destinationFilePath;

    private BaseActivity mActivity;

    private UpdateHandler handler;

    public UpdateChecker(BaseActivity activity) {
        this.mActivity = activity;
        // The handler is bound to the calling thread's looper, so the constructor must run on a
        // looper thread (normally the main thread), and all notification changes happen there.
        handler = new UpdateHandler(Looper.myLooper(), this);
    }

    public void release() {
        // Queued messages and the handler are dropped before the activity, so sendToHandler turns
        // any later download report into a no-op.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        this.mActivity = null;
    }

    public void clearDownloadNotification() {
        // The manager is only set by createNotification or the handler, so it is fetched here when
        // needed; with neither a manager nor an activity this call only clears the builder.
        if (null == notificationManager && null != mActivity) {
            notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (null != notificationManager) {
            notificationManager.cancel(ID_DOWNLOAD_NOTIFICATION);
        }
        notificationCompatBuilder = null;
    }

    /**
     * 检测更新
     */
    public void checkForUpdates() {
        // Each guard below ends the check silently: no activity, no network, or no
        // install-packages permission.
        if (mActivity == null) {
            return;
        }

        //判断网络是否有效
        if (!CommonUtil.isNetworkOK(mActivity.getApplicationContext())) {
            return;
        }

        //检测是否有安装权限
        if (!CommonUtil.isRequestPermission(mActivity, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            return;
        }

        //升级检测
        new HNClientFactory().getUpdateInfo(new HNCallback<AppVersion, HNError>() {

            @Override
            public void onFail(HNError error) {
                Logger.i(TAG + ",getAppConfigInfo failed, errCode:" + error.code() + "  errMsg:" + error.msg());
            }

            @Override
            public void onSuccess(AppVersion appVersion) {
                // An answer that comes after release has no activity left to show it in.
                if (mActivity == null) {
                    return;
                }
                // The fetched version info is stored through AppInfoUtils before the comparison,
                // so it is saved even when no dialog appears.
                AppInfoUtils.updateAppVersion(mActivity, appVersion);

                compareAppVersionAndNotice(appVersion);
            }
        });
    }

    /**
     * 判断网络版本号是否大于现在的版本号
     *
     * @param webVersion  : 网络版本号
     * @param localVersion : 现在的版本号
     * @return webVersion大于localVersion 返回true. webVersion小于或等于localVersion 返回false
     */
    private boolean isNeedUpdate(String webVersion, String localVersion) {
        // Splits on literal dots and pads the shorter array with nulls to the longer length. Null
        // or empty parts then become "0", so both arrays line up part by part. Example: "1.10"
        // against "1.9.2" becomes [1,10,0] and [1,9,2]; the first parts tie and 10 > 9 returns
        // true.
        String[] webArr = webVersion.split("\\.");
        String[] localArr = localVersion.split("\\.");
        int webLen = webArr.length;
        int localLen = localArr.length;
        int max = webLen > localLen ? webLen : localLen;

        webArr = Arrays.copyOf(webArr, max);
        localArr = Arrays.copyOf(localArr, max);

        webArr = getFilledArray(webArr, "0");
        localArr = getFilledArray(localArr, "0");

        boolean isNeedUpdate = false;
        // Compares from the left and stops at the first differing part. If every part ties, as
        // with "1.2" against "1.2.0", the loop ends with false.
        for (int i = 0; i < max; i++) {
            int num1 = getValidCode(webArr[i]);
            int num2 = getValidCode(localArr[i]);

            if (num1 > num2) {
                isNeedUpdate = true;
                break;
            } else if (num1 < num2) {
                isNeedUpdate = false;
                break;
            }
        }

        return isNeedUpdate;
    }

    //获取最终有效值
    //为空返回0
    //含有非数字，去掉所有非数字字符后再解析。
    private int getValidCode(String num) {
        if (TextUtils.isEmpty(num)) {
            return 0;
        }

        if (TextUtils.isDigitsOnly(num)) {
            return Integer.parseInt(num);
        }

        // Example: "3-beta1" is not digits only, stripping every \D leaves "31" and the result is
        // 31. "rc" strips to empty and returns 0.
        String regEx = "\\D";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(num);

        String digits = m.replaceAll("");
        if (TextUtils.isEmpty(digits)) {
            return 0;
        }
        return Integer.parseInt(digits);
    }

    /**
     * 奖字符串数组中为空值的参数，用默认值替代
     *
     * @param srcArray   : 待转换的字符串数组
     * @param defaultStr : 默认替代数据
     * @return String[]
     */
    private String[] getFilledArray(String[] srcArray, String defaultStr) {
        // Builds a new array rather than changing srcArray. Null input gives null, and both null
        // and empty entries get defaultStr.
        if (srcArray == null) {
            return null;
        }
        int size = srcArray.length;

        String[] validArray = new String[size];
        for (int i = 0; i < size; ++i) {
            if (srcArray[i] == null || TextUtils.isEmpty(srcArray[i])) {
                validArray[i] = defaultStr;
            } else {
                validArray[i] = srcArray[i];
            }
        }

        return validArray;
    }

    /**
     * 服务器比较本地版本
     * 提醒用户更新
     *
     * @param appVersion
     */
    private void compareAppVersionAndNotice(final AppVersion appVersion) {
        // A null response, and below an empty server version name, are logged as up to date and
        // show nothing.
        if (null == appVersion) {
            Log.e(TAG, "已经是最新版本");

            return;
        }

        try {
            Context context = mActivity.getApplicationContext();
            // The installed versionName is the local side of the comparison.
            String curVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            if (TextUtils.isEmpty(appVersion.getVersionName())) {
                Log.e(TAG, "已经是最新版本");

                return;
            }

            if (isNeedUpdate(appVersion.getVersionName(), curVersionName)) {
                final UpdateDialogFragment updateDialogFragment = UpdateDialogFragment.newInstance(appVersion);
                updateDialogFragment.setonDialogClickListener(new UpdateDialogFragment.onDialogClickListener() {
                    @Override
                    public void onClickConfirm() {
                        // The flag is static, so a download started from any checker blocks a new
                        // one here.
                        if (!inDownload) {
                            // Computes the same path that onSuccess writes to, so
                            // openPrepareInstall has it even when the install is triggered from
                            // elsewhere.
                            File filesDir = mActivity.getExternalFilesDir("apk");  //获取apk存放目录
                            if (filesDir == null) return;
                            String filepath = filesDir.getAbsolutePath() + "/";
                            String filename = mActivity.getPackageName() + ".apk";
                            destinationFilePath = filepath + filename;
                            // From Android 8.0 installing needs the per-app unknown-sources grant.
                            // Without it the user is sent to that settings page and no download
                            // starts. The outcome returns to the activity's result callback under
                            // CODE_INSTALL_APK.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                boolean isInstall = mActivity.getPackageManager().canRequestPackageInstalls();
                                if (isInstall) {
                                    downloadAndRefreshProgress(appVersion);
                                } else {
                                    Logger.i("打开未知来源页面");
                                    Uri packageUri = Uri.parse("package:" + mActivity.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                                    mActivity.startActivityForResult(intent, CODE_INSTALL_APK);
                                }
                            } else {
                                downloadAndRefreshProgress(appVersion);
                            }
                        } else {
                            CommonUtil.toast(mActivity, "正在下载中...");
                        }

                        /**
                         * 强制更新
                         */
                        if (!appVersion.isForceUpdate()) {
                            updateDialogFragment.dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onClickCancel() {
                        updateDialogFragment.dismissAllowingStateLoss();
                    }
                });
                // Added with an empty tag and committed allowing state loss, so showing it after
                // the activity has saved its state does not throw.
                mActivity.getSupportFragmentManager().beginTransaction().add(updateDialogFragment, "").commitAllowingStateLoss();
            } else {
                Logger.i(TAG + ", " + "已经是最新版本");
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger.i(TAG + e.getMessage());
        }
    }

    /**
     * Request code used when opening the unknown-sources settings page.
     */
    public final static int CODE_INSTALL_APK = 200;

    /**
     * Builds the ongoing download notification at 0% on channel "update", keeping the builder and
     * manager in fields for UpdateHandler to update. Tapping it launches SplashActivity with a
     * launcher-style intent, like opening the app from the home screen.
     */
    private void createNotification() {
        String text = mActivity.getString(R.string.in_download);

        notificationManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);

        notificationCompatBuilder = new NotificationCompat.Builder(mActivity, "update");

        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_LAUNCHER);
        ComponentName cn = new ComponentName(mActivity.getBaseContext(), SplashActivity.class);
        i.setComponent(cn);
        i.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent intent;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is passed
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            intent = PendingIntent.getActivity(mActivity.getBaseContext(), 0, i, PendingIntent.FLAG_IMMUTABLE);
        } else {
            intent = PendingIntent.getActivity(mActivity.getBaseContext(), 0, i, 0);
        }

        Notification notification;
        // From Android 8.0 a notification needs a channel, which is created here without sound and
        // carries the importance. Older versions take the priority from the builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("update", "下载通知", NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            // setProgress(100, 0, false) sets a determinate bar on a 0 to 100 scale, matching the
            // percent values the handler posts later.
            notification = notificationCompatBuilder.setContentTitle(text).setContentText("0%")
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon))
                    .setProgress(100, 0, false)
                    .setContentIntent(intent)
                    .build();
        } else {
            notification = notificationCompatBuilder.setContentTitle(text).setContentText("0%")
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.icon)
                    .setLargeIcon(BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.icon))
                    .setProgress(100, 0, false)
                    .setContentIntent(intent)
                    .build();
        }

        notificationManager.notify(ID_DOWNLOAD_NOTIFICATION, notification);
    }

    public void downloadAndRefreshProgress(AppVersion appVersion) {
        // A null version or empty URL starts nothing and leaves inDownload as it was. Otherwise
        // the flag is set and the notification shown before the request, so a further confirm
        // click is refused from here on.
        if (null == appVersion || TextUtils.isEmpty(appVersion.getApkUrl())) {
            return;
        }

        CommonUtil.toast(mActivity, "开始下载");
        inDownload = true;
        createNotification();
        String url = appVersion.getApkUrl();

        DownloadClientFactory downloadFactory = new DownloadClientFactory((bytesRead, contentLength, done) -> {
            // An unknown length (-1) or 0 gives no progress to show.
            int progress = contentLength > 0 ? (int) ((bytesRead * 100) / contentLength) : 0;
            // Only a change in the whole percent posts a message, so a download sends at most
            // about 101 updates. Example: 512000 of 2048000 bytes gives 25, and no further message
            // goes out until 532480 bytes give 26.
            if (progress != downloadProgress) {
                //进度变化时通知更新通知栏进度
                downloadProgress = progress;
                sendToHandler(MSG_UPDATE_PROGRESS);
            }
        });
        downloadFactory.downloadNewerApk(url, new HNCallback<ResponseBody, HNError>() {

            @Override
            public void onFail(HNError error) {
                sendToHandler(MSG_DOWNLOAD_FAILED);
            }

            @Override
            public void onSuccess(ResponseBody responseBody) {
                //通知下载完成
                sendToHandler(MSG_DOWNLOAD_SUCCESS);

                // Streams the body to the APK path, replacing any earlier file. If external
                // storage is unavailable it returns without writing.
                BufferedSink sink = null;
                try {
                    File filesDir = mActivity.getExternalFilesDir("apk");  //获取apk存放目录
                    if (filesDir == null) return;
                    String filepath = filesDir.getAbsolutePath() + "/";
                    String filename = mActivity.getPackageName() + ".apk";
                    destinationFilePath = filepath + filename;
                    sink = Okio.buffer(Okio.sink(new File(destinationFilePath)));
                    sink.writeAll(responseBody.source());
                    // chmod 644 makes the file readable by other processes. The process is started
                    // but not waited on, and a failure to start it is only logged.
                    String[] command = {"chmod", "644", destinationFilePath};
                    try {
                        ProcessBuilder builder = new ProcessBuilder(command);
                        builder.start();
                    } catch (Exception e) {
                        Log.e(TAG, "安装失败, error=" + e.getMessage());
                    }

                    // On Android 10 and later the installer opens only while the app is in the
                    // foreground. Otherwise the pending flag is set, and the handler, if it also
                    // finds the app in the background, turns the notification into a
                    // tap-to-install prompt.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        if (AppInfoUtils.isOnForeground(mActivity)) {
                            openPrepareInstall();
                        } else {
                            isWaitingInstallWith29 = true;
                        }
                    } else {
                        openPrepareInstall();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed write still ends in the failure notice, after the success above.
                    sendToHandler(MSG_DOWNLOAD_FAILED);

                    return;
                } finally {
                    // The sink is closed on every path, including the early returns.
                    if (sink != null) {
                        try {
                            sink.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * The download reports from its own thread, where release may already have dropped the
     * handler.
     */
    private void sendToHandler(int what) {
        UpdateHandler updateHandler = handler;
        if (null != updateHandler) {
            updateHandler.sendEmptyMessage(what);
        }
    }

    public void openPrepareInstall() {
        // Uses whatever destinationFilePath holds now; openInstallApk fills in the default path if
        // it is empty.
        openInstallApk(mActivity, destinationFilePath);
    }

    /**
     * 装载APK
     *
     * @param context
     */
    private void openInstallApk(Context context, String destinationFilePath) {
        // A null context ends quietly. An empty path is replaced by the default APK path, which is
        // also stored in the field.
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(destinationFilePath)) {
            File filesDir = mActivity.getExternalFilesDir("apk");  //获取apk存放目录
            if (filesDir == null) return;
            String filepath = filesDir.getAbsolutePath() + "/";
            String filename = mActivity.getPackageName() + ".apk";
            this.destinationFilePath = filepath + filename;
            destinationFilePath = this.destinationFilePath;
        }
        Intent openAPKIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            openAPKIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(destinationFilePath));
            openAPKIntent.setDataAndType(imageUri, "application/vnd.android.package-archive");
            // setFlags replaces the grant set earlier, so the read grant is added back on the next
            // line; without it the installer could not read the URI.
            openAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openAPKIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            openAPKIntent.setDataAndType(Uri.fromFile(new File(destinationFilePath)), "application/vnd.android.package-archive");
            openAPKIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(openAPKIntent);
    }

    public void openInstallApk(Context context) {
        // Public entry point that installs from the stored path.
        openInstallApk(context, this.destinationFilePath);
    }

    /**
     * Runs on the looper given at construction and receives the checker as ref. It is the only
     * code that clears inDownload and resets downloadProgress.
     */
    static class UpdateHandler extends HNWeakHandler<UpdateChecker> {

        UpdateHandler(Looper myLooper, UpdateChecker ref) {
            super(myLooper, ref);
        }

        @Override
        protected void handleMessage(UpdateChecker ref, Message msg) {
            // Fetches the manager if createNotification has not run for this instance.
            if (null == ref.notificationManager) {
                ref.notificationManager = (NotificationManager) ref.mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            if (MSG_UPDATE_PROGRESS == msg.what) {
                // Skipped once the builder is null, so a progress message arriving after a cancel
                // does not bring the notification back.
                if (null != ref.notificationCompatBuilder) {
                    ref.notificationCompatBuilder.setContentText(downloadProgress + "%");
                    ref.notificationCompatBuilder.setProgress(100, downloadProgress, false);
                    ref.notificationManager.notify(ID_DOWNLOAD_NOTIFICATION, ref.notificationCompatBuilder.build());
                }
            } else if (MSG_DOWNLOAD_SUCCESS == msg.what) {
                // On Android 10 and later, with the app in the background, the notification stays
                // and is retitled as a tap-to-install prompt; its content intent still opens
                // SplashActivity. In every other case it is cancelled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (AppInfoUtils.isOnForeground(ref.mActivity)) {
                        ref.notificationManager.cancel(ID_DOWNLOAD_NOTIFICATION);
                        ref.notificationCompatBuilder = null;
                    } else {
                        ref.notificationCompatBuilder.setContentTitle("下载成功，点击开始安装");
                        ref.notificationManager.notify(ID_DOWNLOAD_NOTIFICATION, ref.notificationCompatBuilder.build());
                    }
                } else {
                    ref.notificationManager.cancel(ID_DOWNLOAD_NOTIFICATION);
                    ref.notificationCompatBuilder = null;
                }
                downloadProgress = 0;
                inDownload = false;
            } else if (MSG_DOWNLOAD_FAILED == msg.what) {
                // A failure shows a toast, cancels the notification and clears the shared state,
                // so another download can start.
                CommonUtil.toast(ref.mActivity, "下载失败");

                ref.notificationManager.cancel(ID_DOWNLOAD_NOTIFICATION);
                ref.notificationCompatBuilder = null;
                downloadProgress = 0;
                inDownload = false;
            }
        }
    }

}
