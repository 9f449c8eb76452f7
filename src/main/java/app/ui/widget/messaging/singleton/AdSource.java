package app.ui.widget.messaging.singleton;

// Base of the ad-event monitors.
public class AdSource {
}
