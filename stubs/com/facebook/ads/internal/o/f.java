package com.facebook.ads.internal.o;

/**
 * Stand-in for the ad SDK's event subscriber: a() names the event type it takes, a(T) handles one.
 */
public abstract class f<T> {
    public abstract Class<T> a();

    public abstract void a(T event);
}
