/*
 * Robolectric tests of how the first child ProgressBar of view o follows events posted on a
 * player's bus, with frames stepped by hand. The tests expect o and k events to move the bar
 * toward position over duration on a 10000 scale, and never backward. A c event snaps it to zero
 * and an i event freezes it. After b(player), events from the old player are ignored.
 */
package com.facebook.ads.internal.view.i.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;

import com.facebook.ads.internal.o.e;
import com.facebook.ads.internal.view.i.a_2;
import com.facebook.ads.internal.view.i.b.c;
import com.facebook.ads.internal.view.i.b.i;
import com.facebook.ads.internal.view.i.b.k;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class oTest {
    /**
     * A duration of 20000 ms means each 1000 ms of position is 500 on the 10000 scale.
     */
    private final a_2 player = new a_2(20000);
    private final e bus = player.getEventBus();
    private o bar;
    private ProgressBar progress;

    @Before
    public void setUp() {
        // frames run only as the clock is advanced, so an animation can be seen midway
        ShadowChoreographer.setPaused(true);
        bar = new o(RuntimeEnvironment.getApplication());
        // The tests expect the ProgressBar to be child 0 of the view.
        progress = (ProgressBar) bar.getChildAt(0);
        bar.a(player);
    }

    /** One frame each 10 ms. */
    private void advance(long millis) {
        for (long t = 0; t < millis; t += 10) {
            // Idling the main looper in 10 ms steps lets each paused frame callback run in turn.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private void playAt(int position) {
        player.a(position);
        // The view reacts to the bus event, not to the new position alone; idle() runs the posted
        // work without moving the clock.
        bus.c(new com.facebook.ads.internal.view.i.b.o());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertBetween(int low, int value, int high) {
        // Strict bounds: a value equal to either end fails.
        assertTrue(value + " not between " + low + " and " + high, low < value && value < high);
    }

    @Test
    public void positionEventsAnimateForwardOnly() {
        playAt(5000);
        // 5000 of 20000 ms is a quarter, so the bar jumps to 2500 at once.
        assertEquals(2500, progress.getProgress());
        advance(125);
        // Midway through the animation, the value lies strictly between the start and the target.
        assertBetween(2500, progress.getProgress(), 2625);
        advance(200);
        // 2625 is 5250 of 20000 on the 10000 scale, so the target sits a little past the reported
        // 5000.
        assertEquals(2625, progress.getProgress());

        playAt(5000);
        // A repeated event at the same position leaves the bar where it already is.
        assertEquals(2625, progress.getProgress());
        player.a(4000);
        bus.c(new k());
        advance(300);
        // 4000 maps to 2000, which is behind the 2625 shown, so the bar does not move back.
        assertEquals(2625, progress.getProgress());

        player.a(19900);
        bus.c(new k());
        advance(300);
        // 19900 of 20000 ends exactly at the 10000 maximum, not above it.
        assertEquals(10000, progress.getProgress());

        // a video longer than 3.6 minutes
        bar.b(player);
        a_2 longer = new a_2(400000);
        bar.a(longer);
        longer.a(300000);
        longer.getEventBus().c(new com.facebook.ads.internal.view.i.b.o());
        advance(300);
        // 7506 is the value expected for 300000 of 400000 ms, just past the raw fraction's 7500.
        assertEquals(7506, progress.getProgress());
    }

    @Test
    public void resetSnapsToZeroStopHaltsAndUnregisterIgnores() {
        playAt(10000);
        advance(300);
        bus.c(new c());
        // The reset takes effect within 20 ms, even after the bar has animated forward.
        advance(20);
        assertEquals(0, progress.getProgress());

        playAt(10000);
        advance(100);
        int stoppedAt = progress.getProgress();
        bus.c(new i());
        advance(300);
        // 100 ms into the animation from 5000 toward 5125, the stopped value lies strictly between
        // the two.
        assertBetween(5000, stoppedAt, 5125);
        assertEquals(stoppedAt, progress.getProgress());

        bar.b(player);
        a_2 next = new a_2(20000);
        next.a(15000);
        bar.a(next);
        playAt(15000);
        advance(300);
        // The bar is detached from player, so playAt on the old bus leaves it at stoppedAt; next
        // is attached but posts nothing.
        assertEquals(stoppedAt, progress.getProgress());
    }
}
