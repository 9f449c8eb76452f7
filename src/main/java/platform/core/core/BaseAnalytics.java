package platform.core.core;

import app.ui.tracker.AnalyticsTracker;

// Base of the platform's analytics plug-ins: a tracker that AnalyticsHub loads by name.
public abstract class BaseAnalytics extends AnalyticsTracker {
}
