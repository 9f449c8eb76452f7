package com.miui.zeus.mimo.sdk.utils.analytics;

// Stand-in for the vendor ad SDK (mimo): the ad events that get tracked.
public enum AdEvent {
    VIEW, CLICK, CLOSE
}
