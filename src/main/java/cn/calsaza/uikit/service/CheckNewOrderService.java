/*
 * Runs as a foreground service that asks the server for new orders for the signed-in account every
 * five seconds, and reacts to each new order once. startCheckNewOrder launches it, onCreate and
 * onStart put up the ongoing notification, and onHandleIntent loops on its worker thread, sending
 * an asynchronous request each round. The response callback drops failures, empty results and
 * repeats of lastOrderUrl. It then either prints the order through SunmiAidlUtil with a one-time
 * sound, or, when the printer link is down, only posts an EventBus event and leaves the order
 * detail stored. The static flags and lastOrderUrl are shared by every instance of the service.
 */
package cn.calsaza.uikit.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.calsaza.hnbusiness.R;
import cn.calsaza.hnbusiness.function.bean.TableItem;
import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.CommonUtil;
import cn.calsaza.hnbusiness.function.util.Logger;
import cn.calsaza.hnbusiness.function.util.SunmiAidlUtil;
import cn.calsaza.hnbusiness.function.util.SunmiBytesUtil;
import cn.calsaza.hnbusiness.nativeui.server.HNClientFactory;
import cn.calsaza.uikit.model.EventOnCheckNewOrder;
import cn.calsaza.uikit.model.OrderInfo;
import cn.calsaza.uikit.ui.splash.SplashActivity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedList;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 检测新订单
 */
public class CheckNewOrderService extends IntentService {

    final private String TAG = "CheckNewOrderService";

    /**
     * Keeps the polling loop going. onHandleIntent clears it at the start of each round, and
     * waitQueryOrder sets it again only after a full sleep, so an interrupted sleep ends the loop.
     */
    private static boolean isLoop = true;

    /**
     * Guards against starting the service twice; it is set in startCheckNewOrder and cleared only
     * in onDestroy.
     */
    private static boolean isRunning = false;

    /**
     * Url of the last order that was handled, used to skip the same order on later polls; a blank
     * url is never treated as a repeat.
     */
    public static String lastOrderUrl = "";

    /**
     * Source of the new-order request; it is built in the constructor, so it exists before
     * onHandleIntent runs.
     */
    private HNClientFactory clientFactory;

    public CheckNewOrderService() {
        super("CheckNewOrderService");
        clientFactory = new HNClientFactory();
    }

    /**
     * An instance method, so callers need an object of this class to start the service; when
     * isRunning is already true it returns without sending an intent. From Android O on, the
     * service is started as a foreground service, which is why onCreate promotes it with
     * startForeground right away.
     */
    public void startCheckNewOrder(Context context) {
        //已经开始监听了，false
        if (isRunning) {
            return ;
        }
        isRunning = true;

        Intent mIntent = new Intent(context, CheckNewOrderService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(mIntent);
        } else {
            context.startService(mIntent);
        }   }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotification();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Runs again on every start and reposts the same notification id, so the service stays in
        // the foreground.
        createNotification();
    }

    @Override
    public void onDestroy() {
        // Removes the ongoing notification before the service ends; resetting isRunning lets a
        // later startCheckNewOrder call launch it again.
        stopForeground(true);
        super.onDestroy();
        isRunning = false ;
    }

    /**
     * 创建前台服务通知
     */
    private void createNotification() {

        // The notification shows the app name as its title and a welcome line built from that name
        // as its text.
        String title = getString(R.string.app_name);
        String detail = "欢迎使用" + title;

        final Intent it = new Intent(Intent.ACTION_MAIN);
        it.addCategory(Intent.CATEGORY_LAUNCHER);
        it.setComponent(new ComponentName(this, SplashActivity.class));
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // From API 31 a PendingIntent must state its mutability. It is not one-shot, so the
        // launcher intent works for every tap on the ongoing notification.
        PendingIntent pIntent = PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_IMMUTABLE);

        Notification notification;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String appName = CommonUtil.getAppName(this);
            NotificationChannel chan = new NotificationChannel(
                    "checkbusinessOrder", appName, NotificationManager.IMPORTANCE_HIGH);
            // Sound is turned off on the channel, so the notification itself stays silent; order
            // alerts are played by PushNoticeHelper instead.
            chan.setSound(null, null);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(chan);

            notification = new NotificationCompat.Builder(this, "checkbusinessOrder")
                    .setContentTitle(title)
                    .setContentText(detail)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(cn.calsaza.uikit.R.mipmap.icon)
                    .setContentIntent(pIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), cn.calsaza.uikit.R.mipmap.icon))
                    .build();
        } else {
            // Before Android O there are no channels, so priority is set on the notification
            // itself.
            notification = new NotificationCompat.Builder(this, "checkbusinessOrder")
                    .setContentTitle(title)
                    .setContentText(detail)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(false)
                    .setOngoing(true)
                    .setSmallIcon(cn.calsaza.uikit.R.mipmap.icon)
                    .setContentIntent(pIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(this.getResources(), cn.calsaza.uikit.R.mipmap.icon))
                    .build();
        }

        // Id 1 is reused on each call, so the notification is replaced rather than stacked.
        startForeground(1, notification);
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        // Each pass clears isLoop first and only waitQueryOrder sets it back, so the loop runs for
        // as long as every five-second sleep finishes.
        while (isLoop) {
            isLoop = false;

            int accountUserId = AccountUtils.getAccountUserId(getApplicationContext());
            // -1 means no account id is stored; the service then waits and checks again without
            // calling the server.
            if (accountUserId == -1) {
                waitQueryOrder();
                continue;
            }

            Logger.i(TAG + ", 查询订单中");
            Call<JsonObject> call = clientFactory.getNewOrder(accountUserId);
            // The request runs asynchronously, so the loop does not wait for its answer; if a
            // reply takes longer than the five-second pause, the next request can go out before it
            // is handled.
            call.enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    if (!response.isSuccessful()) {
                        Error error = new Error(response.message());
                        Logger.i(TAG + ", get new order failed, error:" + error.toString());
                        return ;
                    }

                    JsonObject jsonObject = response.body();
                    // A successful HTTP reply can still report failure in its body; any state
                    // other than 100 is dropped.
                    if (jsonObject.get("state").getAsInt() != 100) {
                        Error error = new Error(response.message());
                        Logger.i(TAG + ", get new order failed, error:" + error.toString());
                        return ;
                    }

                    OrderInfo orderInfo = new Gson().fromJson(jsonObject, OrderInfo.class);
                    int count = orderInfo.getCount();
                    String url = orderInfo.getUrl();

                    // No pending orders means nothing is stored or announced.
                    if (count <= 0) {
                        return;
                    }

                    // Example: if the last handled url is X and the server reports X again, the
                    // order is skipped. An empty url never matches, so such an order is handled on
                    // every poll.
                    if (!TextUtils.isEmpty(url) && lastOrderUrl.equals(url)) {
                        return;
                    }

                    //直接提示到页面上
                    AccountUtils.setOrderDetail(getApplicationContext(), jsonObject.toString());

                    // The detail is stored before this printer check, so it stays saved when the
                    // printer is unreachable; after a print it is cleared again below.
                    if (!SunmiAidlUtil.getInstance().isConnect() || jsonObject.toString().equals("error")) {
                        Logger.i(TAG + ", 未经连接商米服务");
                        // Without the printer only the listeners are told, with false as the
                        // event's first argument, and no sound is started here.
                        ringCircle(orderInfo);
                        return ;
                    }

                    // Sets lastOrderUrl, plays the sound, posts the event and prints, in that
                    // order.
                    printAndRingOnce(jsonObject, orderInfo);

                    AccountUtils.clearOrderDetail(getApplicationContext());

                    Logger.i(TAG + ", 已经连接商米服务");
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    // Network and conversion failures are only logged; the loop's next round tries
                    // again.
                    Error error = new Error(t);
                    Logger.i(TAG + ", get new order failed, error:" + error.toString());
                }
            });

            waitQueryOrder();
        }
    }

    private void waitQueryOrder() {
        // waiting
        try {
            // Five-second pause between polls; isLoop is set again only when the full pause
            // completes.
            Thread.sleep(1000 * 5);
            isLoop = true;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private void printAndRingOnce(final JsonObject jsonObject, final OrderInfo orderInfo) {

        // Recorded first, so the order counts as handled even if printing below fails.
        lastOrderUrl = orderInfo.getUrl();

        //提示新订单消息
        PushNoticeHelper.startOnceNotice(getApplicationContext(), orderInfo.getMusic());
        //新订单消息通知客户端
        EventBus.getDefault().post(new EventOnCheckNewOrder(true, orderInfo));

        // Expects a printData array in the reply, whose items are printed in order.
        JsonArray printArr = jsonObject.get("printData").getAsJsonArray();
        parseJsonAndPrint(printArr);
    }

    private void ringCircle(final OrderInfo orderInfo) {
        lastOrderUrl = orderInfo.getUrl();
        //新订单消息通知客户端
        EventBus.getDefault().post(new EventOnCheckNewOrder(false, orderInfo));
    }

    //解析json并获取打印队列
    private void parseJsonAndPrint(JsonArray arr) {
        // Each item needs type and value strings, and items of any other type are ignored.
        // Example: a bin item followed by a table item sends the decoded bytes first and then
        // prints the table.
        for (int i = 0; i < arr.size(); i++) {
            JsonObject obj = arr.get(i).getAsJsonObject();
            String type = obj.get("type").getAsString();
            String value = obj.get("value").getAsString();
            //发送原始数据
            if ("bin".equals(type)) {
                // The value is hex text that SunmiBytesUtil turns into bytes, which are sent to
                // the printer as they are.
                SunmiAidlUtil.getInstance().sendRawData(SunmiBytesUtil.getBytesFromHexString(value));
            }
            //打印表格
            if ("table".equals(type)) {
                parseTable(value);
            }
        }

        //全部传递完毕后走纸
        byte[] buffer = new byte[]{0x0A,0x0A,0x0A,0x0A,0x0A};
        // Sent once after all items, even when the array is empty.
        SunmiAidlUtil.getInstance().sendRawData(buffer);
    }

    //解析表格并直接打印
    private void parseTable(String table){
        LinkedList<TableItem> tableItems = new LinkedList<>();
        // Jsoup parses the value as HTML; every tr in it becomes one row, and the direct children
        // of each row are its cells.
        Document document = Jsoup.parse(table);
        Elements trElements = document.select("tr");
        for (Element tr:trElements
        ) {
            Elements tdElements = tr.children();
            TableItem tableItem = new TableItem();
            // Fixed at three columns to match the align and width arrays. Cells past the third are
            // left out, and a row with fewer leaves null entries.
            String[] tableTd = new String[3];
            for (int j = 0; j < tdElements.size() && j < tableTd.length; j++) {
                Log.e("test","col="+tdElements.get(j).html());
                // html() keeps any markup inside a cell, so the printed text is the cell's inner
                // HTML.
                tableTd[j] = tdElements.get(j).html();
            }
            tableItem.setText(tableTd);
            // Every row gets the same alignment and widths: the first column is twice as wide as
            // each of the other two.
            tableItem.setAlign(new int[]{0,1,2});
            tableItem.setWidth(new int[]{2,1,1});
            tableItems.add(tableItem);
        }
        // All rows are sent in a single call once parsing is done.
        SunmiAidlUtil.getInstance().printTable(tableItems);
    }
}
