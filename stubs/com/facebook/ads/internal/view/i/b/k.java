package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's video event: another playback position event, handled like o.
 */
public class k {
}
