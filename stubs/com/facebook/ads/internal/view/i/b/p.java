package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's subscriber to o events.
 */
public abstract class p extends f<o> {
    @Override
    public Class<o> a() {
        return o.class;
    }
}
