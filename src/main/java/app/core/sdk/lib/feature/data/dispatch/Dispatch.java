package app.core.sdk.lib.feature.data.dispatch;

// A value that the ad-data holder carries.
public class Dispatch {
}
