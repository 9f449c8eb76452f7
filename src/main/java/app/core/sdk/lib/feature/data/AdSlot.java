package app.core.sdk.lib.feature.data;

// A value that the ad-data holder carries.
public class AdSlot {
}
