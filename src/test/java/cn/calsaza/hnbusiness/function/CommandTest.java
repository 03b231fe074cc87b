/*
 * Runs PushBindCommand twice through Control with one shared params map: with no userID the
 * command reports nothing, and once userID is 9 it reports true, so the collected results are
 * exactly [true].
 */
package cn.calsaza.hnbusiness.function;

import static org.junit.Assert.assertEquals;

import cn.calsaza.hnbusiness.function.command.PushBindCommand;
import cn.calsaza.hnbusiness.function.command.base.Control;
import cn.calsaza.hnbusiness.function.receiver.PushBindReceiver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommandTest {

    @Test
    public void pushBindingSkipsAnEmptyAccountAndReportsABoundOne() {
        List<Object> results = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        Control.INSTANCE.doCommand(new PushBindCommand(new PushBindReceiver()), params, results::add);
        // The same map is reused, so the second run sees only the added userID.
        params.put("userID", 9);
        Control.INSTANCE.doCommand(new PushBindCommand(new PushBindReceiver()), params, results::add);
        assertEquals(List.of(true), results);
    }
}
