/*
 * Looks up resource ids by name in the running application's own package, one helper per resource
 * type, all through resolve.
 */
package adsdk.core.common.base.shared.utils;

import android.app.ActivityThread;
import android.content.Context;

// Resource ids of the running app, by name.
public class AdSource {
    public static int getId(String name) {
        return resolve(name, "id");
    }

    public static int getTemplateId(String name) {
        return resolve(name, "layout");
    }

    public static int getColorId(String name) {
        return resolve(name, "color");
    }

    public static int getDrawableId(String name) {
        return resolve(name, "drawable");
    }

    public static int getAnimId(String name) {
        return resolve(name, "anim");
    }

    static int resolve(String name, String type) {
        Context context = ActivityThread.currentApplication();
        // getIdentifier returns 0 when no resource has that name and type, so a missing name
        // yields 0, which AdSlot treats as no view or layout.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
