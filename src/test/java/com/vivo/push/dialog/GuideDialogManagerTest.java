/*
 * Checks the state codes that GuideDialogManager reports to its listener: 0 for a set-up, live
 * activity, 8105 for a finishing or null one, and 1002 for a throttled call made right after
 * another.
 */
package com.vivo.push.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideDialogManagerTest {

    /**
     * Collects the reported states. Four slots hold more than the three any test adds, which
     * matters since add throws on a full queue.
     */
    private final BlockingQueue<Integer> states = new ArrayBlockingQueue<>(4);

    /**
     * Waits up to 5 s for the next state because the listener may be called on another thread, and
     * fails the test if none comes.
     */
    private int nextState() throws InterruptedException {
        Integer state = states.poll(5, TimeUnit.SECONDS);
        if (state == null) {
            throw new AssertionError("no state reported");
        }
        return state;
    }

    @Test
    public void theListenerHearsTheStateTheActivityChecksGive() throws Exception {
        Activity visible = Robolectric.buildActivity(Activity.class).setup().get();
        GuideDialogManager.getInstance().showGuideDialog(visible, states::add);
        assertEquals(0, nextState());

        Activity finishing = Robolectric.buildActivity(Activity.class).setup().get();
        finishing.finish();
        GuideDialogManager.getInstance().showGuideDialog(finishing, states::add);
        assertEquals(8105, nextState());

        GuideDialogManager.getInstance().showGuideDialog(null, states::add);
        assertEquals(8105, nextState());
    }

    @Test
    public void aThrottledCallMadeTooSoonHears1002() throws Exception {
        Activity visible = Robolectric.buildActivity(Activity.class).setup().get();
        GuideDialogManager.getInstance().showGuideDialogThrottled(visible, states::add, 1000);
        assertEquals(0, nextState());
        GuideDialogManager.getInstance().showGuideDialogThrottled(visible, states::add, 1000);
        assertEquals(1002, nextState());
    }
}
