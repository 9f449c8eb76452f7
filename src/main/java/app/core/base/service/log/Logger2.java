package app.core.base.service.log;

// This module's log: the app's own logger.
public class Logger2 extends app.route.Logger2 {
}
