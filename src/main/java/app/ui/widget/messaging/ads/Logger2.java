package app.ui.widget.messaging.ads;

// This module's log: the app's own logger.
public class Logger2 extends app.route.Logger2 {
}
