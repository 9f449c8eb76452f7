package app.ad.core.view;

import android.view.View;

// Which view of a native ad layout holds its media.
public class AdViewHolder {
    public static class Builder {
        public final View root;
        public int mediaViewId;

        public Builder(View root) {
            this.root = root;
        }

        public Builder setMediaViewId(int id) {
            mediaViewId = id;
            return this;
        }
    }
}
