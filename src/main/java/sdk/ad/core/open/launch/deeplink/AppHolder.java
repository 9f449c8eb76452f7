/*
 * Factory returning a fresh AdEvent2 as the launcher implementation.
 */
package sdk.ad.core.open.launch.deeplink;

public class AppHolder {
    public static UnusedPlaceholder createLauncher() {
        return new AdEvent2();
    }
}
