package com.facebook.ads.internal.view.i.b;

import com.facebook.ads.internal.o.f;

/**
 * Stand-in for the ad SDK's subscriber to k events.
 */
public abstract class l extends f<k> {
    @Override
    public Class<k> a() {
        return k.class;
    }
}
