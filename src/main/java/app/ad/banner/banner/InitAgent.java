package app.ad.banner.banner;

import app.ad.banner.sdk.AdDialogView;

// Starts an ad-source plug-in's SDK; loads wait until it is inited.
public abstract class InitAgent {
    public boolean inited;

    public interface Callback {
    }

    public abstract void init(AdDialogView request, Callback callback);
}
