package app.sdk.analytics;

import app.ui.tracker.AnalyticsTracker;

// Base of the SDK's analytics plug-ins: a tracker that AnalyticsHub loads by name.
public abstract class BaseAnalytics extends AnalyticsTracker {
}
