/*
 * Robolectric tests of countdown e, driven by the main looper's clock. They record every listener
 * callback in heard: a(int) logs the count left and a() logs done. The tests check one tick per
 * second, a single completion, pausing with b(), and resuming.
 */
package com.facebook.ads.internal.w.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class eTest {
    private final List<String> heard = new ArrayList<>();
    private final e.a listener = new e.a() {
        public void a() {
            heard.add("done");
        }

        public void a(int remaining) {
            heard.add(String.valueOf(remaining));
        }
    };

    private static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void countsEachSecondDownThenCompletesOnce() {
        e countdown = new e(3, listener);
        // a() returns true and reports 3 at once; after 1000 ms, the next tick reports 2.
        assertTrue(countdown.a());
        advance(1000);
        assertEquals(Arrays.asList("3", "2"), heard);
        advance(5000);
        // Ticks go on down to 0, and then completion fires exactly once.
        assertEquals(Arrays.asList("3", "2", "1", "0", "done"), heard);
        assertTrue(countdown.d());
        assertFalse(countdown.c());
    }

    @Test
    public void pauseStopsTicksAndRunOutOnlyCompletes() {
        e countdown = new e(5, listener);
        countdown.a();
        advance(1000);
        // b() returns true while running; ticks then stop, so 3000 ms more adds nothing.
        assertTrue(countdown.b());
        advance(3000);
        assertEquals(Arrays.asList("5", "4"), heard);
        // A second b() on a paused countdown returns false.
        assertFalse(countdown.b());

        // paused and resumed before the pending tick: one tick chain only
        heard.clear();
        e quick = new e(5, listener);
        quick.a();
        advance(500);
        quick.b();
        assertTrue(quick.a());
        advance(1000);
        // Resuming reports 5 again at once, and only one 4 follows, so the tick that was pending
        // before the pause never fires.
        assertEquals(Arrays.asList("5", "5", "4"), heard);

        heard.clear();
        // A zero count cannot start: a() returns false and completes at once.
        assertFalse(new e(0, listener).a());
        assertEquals(Arrays.asList("done"), heard);
    }
}
