package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's video event: the stop.
 */
public class i {
}
