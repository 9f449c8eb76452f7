package app.ad.banner.view;

import android.view.View;

// Which views of a native ad layout are its skip, touch and logo areas.
public class AdLayout {
    public static class Binder {
        public final View root;
        public int skipViewId;
        public int touchAreaId;
        public int logoViewId;

        public Binder(View root) {
            this.root = root;
        }

        public Binder setSkipViewId(int id) {
            skipViewId = id;
            return this;
        }

        public Binder setTouchAreaId(int id) {
            touchAreaId = id;
            return this;
        }

        public Binder setLogoViewId(int id) {
            logoViewId = id;
            return this;
        }
    }
}
