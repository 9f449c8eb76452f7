/*
 * Contract for launching a URL or package; returns whether an activity started.
 */
package sdk.ad.core.open.launch.deeplink;

import android.content.Context;

public interface UnusedPlaceholder {
    boolean launch(Context context, String url, String packageNames);
}
