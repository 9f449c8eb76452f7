package platform.core.common.module.util;

// The platform's log: the app's own logger.
public class LogUtil extends app.route.Logger2 {

    public static void i(String tag, String msg) {
        i2(tag, msg);
    }
}
