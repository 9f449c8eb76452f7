package sdk.core.module.internal.report;

import com.midavio.EventReporter;

// Reports what the user did on the agreement screen.
public final class AbstractApiRequest {

    public static void adSlots(String event) {
        EventReporter.reportEvent(event);
    }
}
