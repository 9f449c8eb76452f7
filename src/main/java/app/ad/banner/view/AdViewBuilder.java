/*
 * Holds the resource ids of a dialog ad layout's views against one fixed root view. Each chained
 * setter stores one id and returns the same builder, so all ids can be set in a single expression.
 */
package app.ad.banner.view;

import android.view.View;

// Which views of a dialog ad layout show which part of the ad.
public class AdViewBuilder {
    public static class Builder {
        public final View root;
        /**
         * Each id keeps Java's default 0 until its setter runs.
         */
        public int contentViewId;
        public int logoId;
        public int buttonId;
        public int titleId;
        public int descId;
        public int adIconId;

        public Builder(View root) {
            this.root = root;
        }

        public Builder setContentViewId(int id) {
            contentViewId = id;
            return this;
        }

        public Builder setLogoId(int id) {
            logoId = id;
            return this;
        }

        public Builder setButtonId(int id) {
            buttonId = id;
            return this;
        }

        public Builder setTitleId(int id) {
            titleId = id;
            return this;
        }

        public Builder setDescId(int id) {
            descId = id;
            return this;
        }

        public Builder setAdIconId(int id) {
            adIconId = id;
            return this;
        }
    }
}
