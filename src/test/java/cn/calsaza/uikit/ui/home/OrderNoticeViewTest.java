/*
 * Checks OrderNoticeView on its own, built on a started HomeActivity. Showing an order fills the
 * title, item count and amount and starts vibration. Closing the notice or opening the order's
 * details stops the vibration and resets the stored state.
 */
package cn.calsaza.uikit.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import cn.calsaza.hnbusiness.function.util.AccountUtils;
import cn.calsaza.uikit.AppTestSupport;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.model.OrderInfo;
import cn.calsaza.uikit.service.CheckNewOrderService;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OrderNoticeViewTest extends AppTestSupport {

    private HomeActivity home;
    private OrderNoticeView view;
    private Vibrator vibrator;

    @Before
    public void showOrder() {
        home = startHome().get();
        String music = site.baseUrl() + "/music/order.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(music), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The order has 3 items and amount "56.00", which the first test expects to see as "共3件商品"
        // and "¥ 56.00".
        OrderInfo order = new Gson().fromJson("{\"count\":3,\"url\":\"" + site.baseUrl()
                + "/wmsj/order/9\",\"title\":\"外卖新订单\",\"amount\":\"56.00\",\"music\":\"" + music + "\"}", OrderInfo.class);
        // Seeds a stored order detail so the close test can see it replaced by "error".
        AccountUtils.setOrderDetail(home, "{\"count\":3}");
        view = new OrderNoticeView(home);
        view.show(order);
        vibrator = (Vibrator) home.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Test
    public void showsTheOrderWithTheCurrencySymbolAndClosingStopsTheNotice() {
        assertEquals("外卖新订单", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("共3件商品", ((TextView) view.findViewById(R.id.tv_item_count)).getText().toString());
        assertEquals("¥ 56.00", ((TextView) view.findViewById(R.id.tv_amount)).getText().toString());
        assertTrue(shadowOf(vibrator).isVibrating());
        // The vibration pattern is expected to hold exactly four timings.
        assertEquals(4, shadowOf(vibrator).getPattern().length);

        view.findViewById(R.id.iv_close).performClick();
        assertFalse(shadowOf(vibrator).isVibrating());
        assertEquals(View.GONE, view.getVisibility());
        assertEquals("error", AccountUtils.getOrderDetail(home));
    }

    @Test
    public void viewDetailOpensTheOrderPage() {
        // lastOrderUrl is a static field shared across tests, so it is set here. The opened page
        // is expected to carry this relative URL, not the absolute one in the shown order, and the
        // field is expected to be cleared to an empty string afterward.
        CheckNewOrderService.lastOrderUrl = "/wmsj/order/9";
        view.findViewById(R.id.tv_view_detail).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getExtras().toString().contains("/wmsj/order/9"));
        assertEquals("", CheckNewOrderService.lastOrderUrl);
        assertFalse(shadowOf(vibrator).isVibrating());
    }
}
