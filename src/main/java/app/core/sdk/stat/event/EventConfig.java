package app.core.sdk.stat.event;

import android.content.Context;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// Where order events are sent from: the application's context.
public class EventConfig {

    private static final EventConfig INSTANCE = new EventConfig();

    public static EventConfig getInstance() {
        return INSTANCE;
    }

    public Context getEventName() {
        return Bootstrapper.getDefault().application;
    }
}
