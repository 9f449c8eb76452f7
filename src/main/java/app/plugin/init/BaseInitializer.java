package app.plugin.init;

import android.content.Context;

public abstract class BaseInitializer {
    public boolean ready = false;
    public boolean initialized;

    public abstract void attachContext(Context base);

    public abstract void initContext(Context context);
}
