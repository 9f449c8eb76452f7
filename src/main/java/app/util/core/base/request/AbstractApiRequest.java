package app.util.core.base.request;

import app.util.data.store.session.SessionState;

// When this run of the app started.
public final class AbstractApiRequest {

    public static long adHeight() {
        return SessionState.getInstance().launchTime;
    }
}
