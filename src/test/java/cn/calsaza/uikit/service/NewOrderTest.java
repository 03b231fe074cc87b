/*
 * Drives the new-order path end to end under Robolectric. Orders put on the test site for account
 * 42 are picked up by CheckNewOrderService and shown in the OrderNoticeView on HomeActivity. Once
 * a printer binder is connected through SunmiAidlUtil, later orders are also sent to that printer
 * as table columns and raw bytes. The second test checks PushNoticeHelper alone: starting a second
 * one-shot notice while one plays creates no new MediaPlayer.
 */
package cn.calsaza.uikit.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.hnbusiness.function.util.SunmiAidlUtil;
import cn.calsaza.standin.StandInPrinter;
import cn.calsaza.uikit.AppTestSupport;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.ui.home.HomeActivity;
import cn.calsaza.uikit.ui.home.OrderNoticeView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class NewOrderTest extends AppTestSupport {

    /**
     * Builds an order for the test site with a print payload of two entries: one raw entry, whose
     * hex text the printer test expects as the bytes 0x1B 0x40, and one HTML table of two rows.
     * The second row carries a fourth cell, yet the test expects only its first three values in
     * the printed row.
     */
    private JsonObject order(String url, String title, String music) {
        JsonObject order = new JsonObject();
        order.addProperty("count", 2);
        order.addProperty("url", url);
        order.addProperty("title", title);
        order.addProperty("amount", "28.50");
        order.addProperty("music", music);
        JsonArray printData = new JsonArray();
        JsonObject raw = new JsonObject();
        raw.addProperty("type", "bin");
        raw.addProperty("value", "1B 40");
        printData.add(raw);
        JsonObject table = new JsonObject();
        table.addProperty("type", "table");
        table.addProperty("value", "<table><tr><td>宫保鸡丁</td><td>1</td><td>28.50</td></tr>"
                + "<tr><td>米饭</td><td>2</td><td>4.00</td><td>少饭</td></tr></table>");
        printData.add(table);
        order.add("printData", printData);
        return order;
    }

    /**
     * Returns the first OrderNoticeView among the direct children of the activity's content frame,
     * or null while none has been added; nested views are not searched.
     */
    private static OrderNoticeView notice(HomeActivity home) {
        ViewGroup content = home.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof OrderNoticeView) {
                return (OrderNoticeView) content.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void newOrdersAreShownWithTheSoundAndPrintedOnceAPrinterIsBound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = startHome().get();
        AccountUtils.setAccount(app, 42);
        String music = site.baseUrl() + "/music/order.mp3";
        // The shadow media player needs each data source registered before it is played; this one
        // lasts 1000 ms and prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(1000, 0));
        site.putOrder(42, order("/order/1", "新订单 #1", music));

        CheckNewOrderService service = Robolectric.setupService(CheckNewOrderService.class);
        // onHandleIntent runs on its own thread because it keeps checking for orders while the
        // test waits on the main thread; the finally block interrupts it and joins for at most 10
        // s so it does not outlive the test.
        Thread poller = new Thread(() -> service.onHandleIntent(null));
        poller.start();
        try {
            waitFor(() -> notice(home) != null && notice(home).getVisibility() == View.VISIBLE);
            TextView title = notice(home).findViewById(R.id.tv_title);
            assertEquals("新订单 #1", title.getText().toString());
            assertTrue(AccountUtils.getOrderDetail(app).contains("/order/1"));

            // The printer is created only after the first order was handled, so everything it
            // records comes from the second order.
            StandInPrinter printer = new StandInPrinter();
            Intent bind = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
            // Makes Robolectric answer a bindService call with this action and package by
            // connecting it to the printer object.
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                    new ComponentName("woyou.aidlservice.jiuiv5", "PrinterService"), printer);
            SunmiAidlUtil.getInstance().connectPrinterService(app);
            // Runs the main looper so the service connection callback is delivered before
            // isConnect is read.
            idle();
            assertTrue(SunmiAidlUtil.getInstance().isConnect());

            site.putOrder(42, order("/order/2", "新订单 #2", music));
            waitFor(() -> printer.rows.size() >= 2);
            assertEquals(Arrays.asList("宫保鸡丁", "1", "28.50"), printer.rows.get(0));
            assertEquals(Arrays.asList("米饭", "2", "4.00"), printer.rows.get(1));
            assertArrayEquals(new byte[]{0x1B, 0x40}, printer.rawData.get(0));
            assertEquals(5, printer.rawData.get(1).length);
            waitFor(() -> "新订单 #2".equals(title.getText().toString()));
            // After the printed order is shown, the stored order detail is expected to hold the
            // same "error" value that closing the notice leaves in OrderNoticeViewTest.
            assertEquals("error", AccountUtils.getOrderDetail(app));
        } finally {
            poller.interrupt();
            poller.join(10_000);
        }
    }

    @Test
    public void aPrintedOrderDuringAnotherLeavesTheFirstNoticePlaying() {
        Application app = RuntimeEnvironment.getApplication();
        startHome();
        // Clears any notice that may already be playing before the create listener starts counting
        // players.
        PushNoticeHelper.closePlayNotice(app);
        String first = site.baseUrl() + "/music/order.mp3";
        String second = site.baseUrl() + "/music/order2.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(first), new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(second), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        PushNoticeHelper.startOnceNotice(app, first);
        PushNoticeHelper.startOnceNotice(app, second);
        // Both notices together are expected to create just one player, and that player is still
        // playing after the second call.
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        PushNoticeHelper.closePlayNotice(app);
    }
}
