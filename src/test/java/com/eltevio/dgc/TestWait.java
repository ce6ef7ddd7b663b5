package com.eltevio.dgc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.function.BooleanSupplier;

/**
 * Runs the main looper until a condition holds (the Rx io threads answer in between).
 */
public class TestWait {

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits until the EventBus background events posted so far are handled (they run one after another). */
    public static void waitForBackgroundEvents() {
        Drain drain = new Drain();
        EventBus.getDefault().register(drain);
        EventBus.getDefault().post(drain);
        waitFor(() -> drain.done);
        EventBus.getDefault().unregister(drain);
    }

    public static class Drain {
        volatile boolean done;

        @Subscribe(threadMode = ThreadMode.BACKGROUND)
        public void onEvent(Drain drain) {
            done = true;
        }
    }
}
