package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's subscriber to i events.
 */
public abstract class j extends f<i> {
    @Override
    public Class<i> a() {
        return i.class;
    }
}
