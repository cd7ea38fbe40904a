package com.facebook.ads.internal.view.i.b;

/**
 * Stand-in for the ad SDK's video event: the reset to the start.
 */
public class c {
}
