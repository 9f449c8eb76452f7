package sdk.agent.core.app.util;

// This module's log: the app's own logger.
public class Logger2 extends app.route.Logger2 {
}
