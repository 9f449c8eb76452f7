/*
 * Subclasses run setup with the Application and return whether it succeeded.
 */
package app.analytics.report;

import android.app.Application;

public abstract class AppInitializer  {

    public abstract boolean initialize(Application application);
}
