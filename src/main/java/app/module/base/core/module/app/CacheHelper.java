package app.module.base.core.module.app;

import android.app.Application;
import android.content.Context;

import app.module.base.core.module.callback.AbstractApiRequest;

// The ad-cache module's service: set up with the application, started, and asked to tell when its ads are in.
public interface CacheHelper {

    void setup(Application application);

    void load(AbstractApiRequest listener);

    void closeAd(Context context);
}
