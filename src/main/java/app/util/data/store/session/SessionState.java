package app.util.data.store.session;

// This run of the app.
public class SessionState {

    public static final SessionState instance = new SessionState();

    public long launchTime;

    public static SessionState getInstance() {
        return instance;
    }
}
