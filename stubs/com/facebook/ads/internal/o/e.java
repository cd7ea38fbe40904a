package com.facebook.ads.internal.o;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the ad SDK's event bus: a(...) registers subscribers, b(...) unregisters them, and
 * c(event) hands an event to every registered subscriber of its type.
 */
public class e {
    private final List<f> subscribers = new CopyOnWriteArrayList<>();

    public void a(f... added) {
        subscribers.addAll(Arrays.asList(added));
    }

    public void b(f... removed) {
        subscribers.removeAll(Arrays.asList(removed));
    }

    @SuppressWarnings("unchecked")
    public void c(Object event) {
        for (f subscriber : subscribers) {
            if (subscriber.a().isInstance(event)) {
                subscriber.a(event);
            }
        }
    }
}
