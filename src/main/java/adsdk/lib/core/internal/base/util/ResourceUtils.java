/*
 * Name-to-id lookups in the current application's package, for layouts and for view ids.
 */
package adsdk.lib.core.internal.base.util;

import android.app.ActivityThread;
import android.content.Context;

// Resource ids of the running app, by name.
public class ResourceUtils {
    public static int resolveName(String layoutName) {
        return resolve(layoutName, "layout");
    }

    public static int resolveId(String idName) {
        return resolve(idName, "id");
    }

    private static int resolve(String name, String type) {
        Context context = ActivityThread.currentApplication();
        // getIdentifier returns 0 when the name and type match no resource.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
