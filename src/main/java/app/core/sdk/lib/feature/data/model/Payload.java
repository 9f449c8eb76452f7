package app.core.sdk.lib.feature.data.model;

// A value that the ad-data holder carries.
public class Payload {
}
