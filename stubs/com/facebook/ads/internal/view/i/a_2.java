package com.facebook.ads.internal.view.i;

import com.facebook.ads.internal.o.e;

/**
 * Stand-in for the ad SDK's video player: no video is played. It holds a duration, a playback
 * position that a(int) moves, and the event bus that its plug-ins register on.
 */
public class a_2 {
    private final e eventBus = new e();
    private final int duration;
    private int position;

    public a_2(int duration) {
        this.duration = duration;
    }

    public void a(int position) {
        this.position = position;
    }

    public int getDuration() {
        return duration;
    }

    public int getCurrentPositionInMillis() {
        return position;
    }

    public e getEventBus() {
        return eventBus;
    }
}
