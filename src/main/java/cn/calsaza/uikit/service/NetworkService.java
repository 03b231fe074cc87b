/*
 * Checks network connectivity once a second on the service's worker thread and posts a connect or
 * disconnect EventBus event on every pass, not only on change, keeping the result in isOffline.
 * startNetworkListener starts the loop and stop ends it after the current pause. No check runs
 * until the user has agreed to the privacy terms.
 */
package cn.calsaza.uikit.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.uikit.common.event.EventOnConnectNetWork;
import cn.calsaza.uikit.common.event.EventOnDisconnectNetwork;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 检测网络
 * 通过EventBus发送网络连接或断开事件
 */
public class NetworkService extends IntentService {

    /**
     * Static, so stop() reaches the running loop; startNetworkListener sets it again before each
     * start.
     */
    private static boolean isLoop = true;

    /**
     * Result of the last check; it stays false until a check finds no connection.
     */
    public static boolean isOffline = false;

    private ConnectivityManager manager;

    public NetworkService() {
        // The worker thread name gets a random digit from 0 to 9 as a suffix.
        this("NetworkService" + new Random().nextInt(10));
    }

    public NetworkService(String name) {
        super(name);
    }

    public static void startNetworkListener(Context context) {
        isLoop = true;

        Intent networkListener = new Intent(context, NetworkService.class);
        context.startService(networkListener);
    }

    public static void stop() {
        // The loop sees this after its current one-second pause, and then the service stops
        // itself.
        isLoop = false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        while (isLoop) {
            //只有用户同意隐私条款后
            if (!AppInfoUtils.isAgreePrivacy(getApplicationContext())) {
                Logger.i("no agree privacy");
                waitListener();
                continue;
            }

            // API 21 is the level where getAllNetworks appeared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                checkNetworkStateFrom21();
            } else {
                checkNetworkStateBefore21();
            }

            waitListener();
        }

        stopSelf();
    }

    /**
     * 新版本检测网络状态
     */
    private void checkNetworkStateFrom21() {

        boolean anyConnected = false;
        NetworkInfo networkInfo;
        // Null networks and null infos are skipped; with no networks at all, the device counts as
        // offline.
        for (Network network : manager.getAllNetworks()) {
            if (network == null) {
                continue;
            }
            networkInfo = manager.getNetworkInfo(network);
            if (networkInfo == null) {
                continue;
            }
            // Once any network is found connected, the flag stays true for the rest of the loop.
            if (networkInfo.isConnected() || anyConnected) {
                anyConnected = true;
            }
        }

        if (anyConnected) {
            isOffline = false;
            EventBus.getDefault().post(new EventOnConnectNetWork());
        } else {
            isOffline = true;
            EventBus.getDefault().post(new EventOnDisconnectNetwork());
        }
    }

    /**
     * 旧版本检测网络状态
     */
    private void checkNetworkStateBefore21() {
        // Only mobile and Wi-Fi are checked here; a connection of any other type still counts as
        // offline.
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        //gprs或wifi都连接成功或其中一个
        if ((gprs != null && gprs.isConnected()) || (wifi != null && wifi.isConnected())) {
            isOffline = false;
            EventBus.getDefault().post(new EventOnConnectNetWork());
        } else {
            isOffline = true;
            EventBus.getDefault().post(new EventOnDisconnectNetwork());
        }
    }

    private void waitListener() {
        try {
            // One-second pause between checks; an interrupt only cuts the pause short, and the
            // loop goes on.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
