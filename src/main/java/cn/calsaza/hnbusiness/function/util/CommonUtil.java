/*
 * Static helpers over a Context: package version and label, cache size and clearing,
 * installed-package checks, toasts, connectivity and permission checks. Cache size and cache
 * clearing both walk the internal and external cache trees recursively. overrideToast is the only
 * helper that keeps state between calls.
 */
package cn.calsaza.hnbusiness.function.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Locale;

/**
 * 通用工具：版本、缓存、应用是否安装、提示、网络和权限
 */
public class CommonUtil {

    /**
     * The toast most recently shown by overrideToast, kept so that the next call can cancel it;
     * toast() neither reads nor sets it.
     */
    private static Toast lastToast;

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields "" rather than null, so callers can use the result without
            // a null check.
            return "";
        }
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * The app's internal and external cache together, as text such as "1.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0, so the sum still works.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        // The thresholds are binary: 1023 bytes gives "1023B", 1536 gives "1.5KB", and 3,145,728
        // gives "3.0MB"; Locale.US keeps the decimal separator a dot.
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.1fMB", size / (1024f * 1024f));
    }

    public static void clearCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    /**
     * Sums file lengths recursively; a missing path counts as 0, and a directory whose listing
     * fails (listFiles returns null) counts as empty.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything under dir but leaves dir itself; each child is emptied before it is
     * deleted, because File.delete fails on a non-empty directory. Failed deletes are ignored.
     */
    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContent(child);
            child.delete();
        }
    }

    /**
     * True when getPackageInfo finds the package; a NameNotFoundException means it is not
     * installed.
     */
    public static boolean isAPKExist(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Replaces the toast still on screen instead of queueing behind it.
     */
    public static void overrideToast(Context context, String text) {
        // Cancelling the previous toast first means that rapid calls show only the latest text.
        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        lastToast.show();
    }

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNetworkOK(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service, no active network, and a network that exists but is not connected all
        // return false.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isRequestPermission(Activity activity, String permission) {
        // This only checks the current grant and never asks the user.
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
