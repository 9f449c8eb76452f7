package app.core.widget.util;

import android.app.ActivityThread;
import android.content.Context;

// Resource ids of the running app by name: a layout (lookupName) or a view id (lookupKey).
public class CodeLookup {
    public static int lookupName(String layoutName) {
        return resolve(layoutName, "layout");
    }

    public static int lookupKey(String idName) {
        return resolve(idName, "id");
    }

    private static int resolve(String name, String type) {
        Context context = ActivityThread.currentApplication();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
