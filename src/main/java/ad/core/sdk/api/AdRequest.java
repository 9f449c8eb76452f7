package ad.core.sdk.api;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

// One ad request of the host: its key, its ad unit id, and the events that it went through.
public class AdRequest {
    public enum Event {
        ERROR, SHOW, IMPRESSION, CLICK, CLOSE
    }

    /** Events of requests that were already released, as "tag event adId". */
    public static final List<String> reports = new ArrayList<>();

    public final String key;
    public final String adInfo;
    public final List<String> events = new ArrayList<>();
    public boolean released;

    public AdRequest(String key, String adInfo) {
        this.key = key;
        this.adInfo = adInfo;
        AdRegistry.getInstance().requests.put(key, this);
    }

    public static void report(String tag, Event event, String adId) {
        reports.add(tag + " " + event + " " + adId);
        Log.i("AdRequest", tag + " " + event + " " + adId);
    }

    public String getKey() {
        return key;
    }

    public String getAdInfo() {
        return adInfo;
    }

    public void onError(String step, String reason, String code, String message) {
        events.add(Event.ERROR + " " + step + " " + reason + " " + code + " " + message);
    }

    public void onShow() {
        events.add(Event.SHOW.name());
    }

    public void onImpression() {
        events.add(Event.IMPRESSION.name());
    }

    public void click() {
        events.add(Event.CLICK.name());
    }

    public void dismiss() {
        events.add(Event.CLOSE.name());
    }

    public void release() {
        released = true;
    }
}
