/*
 * Runs NetworkService's watcher against a shadowed ConnectivityManager and checks that
 * HomeActivity's no-network notice follows the connection state. It clears every network, waits
 * until the notice shows, then adds a connected Wi-Fi network and waits until the notice is hidden
 * again.
 */
package cn.calsaza.uikit.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import cn.calsaza.hnbusiness.function.util.AppInfoUtils;
import cn.calsaza.uikit.AppTestSupport;
import cn.calsaza.uikit.R;
import cn.calsaza.uikit.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkServiceTest extends AppTestSupport {

    @Test
    public void lostAndReturningNetworkReachHomeActivity() throws Exception {
        HomeActivity home = startHome().get();
        // The privacy agreement is stored before the listener starts.
        AppInfoUtils.updateAgreePrivacy(home, true);
        ConnectivityManager manager = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).clearAllNetworks();
        View notice = home.findViewById(R.id.tv_no_network);

        NetworkService service = Robolectric.setupService(NetworkService.class);
        // onHandleIntent is run on its own thread so that waitFor can keep idling the main looper,
        // where the notice changes.
        Thread watcher = new Thread(() -> service.onHandleIntent(null));
        NetworkService.startNetworkListener(home);
        watcher.start();
        try {
            waitFor(() -> notice.getVisibility() == View.VISIBLE);
            assertEquals(true, NetworkService.isOffline);

            // Adds one connected Wi-Fi network. The watcher should then clear isOffline and hide
            // the notice.
            shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            waitFor(() -> notice.getVisibility() == View.GONE);
            assertEquals(false, NetworkService.isOffline);
        } finally {
            // stop ends the watcher, and the join is bounded to 5 seconds so that a watcher that
            // does not stop cannot hang the test.
            NetworkService.stop();
            watcher.join(5_000);
        }
    }
}
