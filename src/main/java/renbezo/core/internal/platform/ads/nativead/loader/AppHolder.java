/*
 * Binds one native ad to a host view. setAdInfo stores the ad, adInfo(view, listener) attaches a
 * click listener and posts a ViewVisibilityChecker on a main-looper handler, and loadAd removes
 * both. A click that passes checkClick is reported as CLICK, handed to the click handler and
 * forwarded to the host listener. When the checker fires, a VIEW event is reported and onAdShow is
 * forwarded. The adInfo field must be set by the time either callback runs, because both read it
 * then rather than at registration.
 */
package renbezo.core.internal.platform.ads.nativead.loader;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.miui.zeus.mimo.sdk.NativeAd;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;

import adapp.ads.core.common.module.visibility.ViewVisibilityChecker;
import adsdk.core.ads.internal.feature.click.AdController;
import adsdk.core.internal.common.base.analytics.AdEventReporter;
import adsdk.core.shared.base.common.util.AppContextHolder;

/**
 * Runs a loaded native ad on the host's own view: reports it shown once on screen, handles its clicks.
 */
public class AppHolder {
    public BaseAdInfo adInfo;
    public View view;
    public NativeAd.NativeAdInteractionListener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final AdEventReporter<BaseAdInfo> reporter;
    public final AdController<BaseAdInfo> clickHandler;
    public ViewVisibilityChecker exposure;

    public AppHolder() {
        // The reporter (config key "native") and the click handler are created once per holder and
        // shared by every view registered later.
        reporter = new AdEventReporter<>(AppContextHolder.getContext(), "native");
        clickHandler = new AdController<>(AppContextHolder.getContext(), reporter);
    }

    public void setAdInfo(BaseAdInfo adInfo) {
        this.adInfo = adInfo;
    }

    /** Registers the host's view of the ad. */
    public void adInfo(View view, NativeAd.NativeAdInteractionListener listener) {
        // Detaches any earlier registration first, which clears the old view's click listener and
        // removes its pending checker post before the new ones are set.
        loadAd();
        this.view = view;
        this.listener = listener;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (clickHandler.checkClick(adInfo, ClickAreaType.TYPE_OTHER)) {
                    reporter.report(AdEvent.CLICK, adInfo);
                    clickHandler.onClick(adInfo, ClickAreaType.TYPE_OTHER);
                    // Read through AppHolder.this when the click happens, so a listener replaced
                    // by a later registration is the one that gets called.
                    if (AppHolder.this.listener != null) {
                        AppHolder.this.listener.onAdClick();
                    }
                }
            }
        });
        exposure = new ViewVisibilityChecker(handler, view, new ViewVisibilityChecker.OnAdShowListener() {
            @Override
            public void onAdShow() {
                reporter.report(AdEvent.VIEW, adInfo);
                if (AppHolder.this.listener != null) {
                    AppHolder.this.listener.onAdShow();
                }
            }
        });
        // Posting to the main-looper handler makes the checker start on the main thread, whichever
        // thread registered the view.
        handler.post(exposure);
    }

    /** Lets go of the registered view. */
    public void loadAd() {
        if (exposure != null) {
            handler.removeCallbacks(exposure);
            exposure = null;
        }
        if (view != null) {
            view.setOnClickListener(null);
            view = null;
        }
        // Also runs when nothing was registered, including during the first registration.
        clickHandler.release();
    }
}
