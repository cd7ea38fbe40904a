package com.facebook.ads.internal.view.i.a;

import com.facebook.ads.internal.view.i.a_2;

/**
 * Stand-in for the ad SDK's video plug-in interface: a part of the player UI that attaches to a
 * player and detaches from it.
 */
public interface b {
    void a(a_2 player);

    void b(a_2 player);
}
