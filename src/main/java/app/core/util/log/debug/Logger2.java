package app.core.util.log.debug;

// This module's log: the app's own logger.
public class Logger2 extends app.route.Logger2 {
}
