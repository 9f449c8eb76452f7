// Stand-in for the vendor ad SDK's internal helpers (mimo.internal): resource ids by name in the running app.
package mimo.internal.core.base.common.utils;

import android.app.ActivityThread;
import android.content.Context;

public class CodeLookup {
    public static int resolveId(String name) {
        return resolve(name, "id");
    }

    public static int resolveDrawable(String name) {
        return resolve(name, "drawable");
    }

    private static int resolve(String name, String type) {
        Context context = ActivityThread.currentApplication();
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
