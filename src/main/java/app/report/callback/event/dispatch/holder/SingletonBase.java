/*
 * Keeps one lazily created shared instance that carries a callback slot; callers assign the public
 * field, and closeAd() reads it back.
 */
package app.report.callback.event.dispatch.holder;

public class SingletonBase {
    public static volatile SingletonBase enabled;
    /**
     * Null until some caller assigns it.
     */
    public volatile HttpResponse closeAd;

    // Lazily creates the shared instance with double-checked locking.
    public static SingletonBase enabled() {
        if (enabled == null) {
            synchronized (SingletonBase.class) {
                if (enabled == null) {
                    enabled = new SingletonBase();
                }
            }
        }
        return enabled;
    }

    public HttpResponse closeAd() {
        return closeAd;
    }

}
