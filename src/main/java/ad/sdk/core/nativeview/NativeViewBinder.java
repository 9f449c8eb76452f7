/*
 * A fluent Builder records the layout root and the resource ids for the media container, title,
 * description and call-to-action. Each setter stores its id and returns the same builder, so calls
 * chain. Ids never set stay 0, and nothing here looks the views up.
 */
package ad.sdk.core.nativeview;

import android.view.View;

// Which views of a native ad layout show which part of the ad.
public class NativeViewBinder {
    public static class Builder {
        public final View root;
        public int mediaContainerId;
        public int titleId;
        public int descriptionId;
        public int callToActionId;

        public Builder(View root) {
            this.root = root;
        }

        public Builder setMediaContainerId(int id) {
            mediaContainerId = id;
            return this;
        }

        public Builder setTitleId(int id) {
            titleId = id;
            return this;
        }

        public Builder setDescriptionId(int id) {
            descriptionId = id;
            return this;
        }

        public Builder setCallToActionId(int id) {
            callToActionId = id;
            return this;
        }
    }
}
