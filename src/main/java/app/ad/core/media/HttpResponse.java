package app.ad.core.media;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

// The media (video) views that native ads show, for their players to find.
public class HttpResponse {
    public static final List<View> mediaViews = new ArrayList<>();

    public static void registerMediaView(View view) {
        mediaViews.add(view);
    }
}
