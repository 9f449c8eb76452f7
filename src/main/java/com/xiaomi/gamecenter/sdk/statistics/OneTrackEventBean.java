/*
 * A page or click event is made through Builder: each setter stores one field and returns the
 * builder for chaining, and build copies the four fields into a new bean whose fields cannot
 * change. Fields never set stay null.
 */
package com.xiaomi.gamecenter.sdk.statistics;

// A page/click statistics event.
public class OneTrackEventBean {
    public final String curpageName;
    public final String curpageId;
    public final String curpageEventName;
    public final String curpageEventId;

    /**
     * Package-private, so code outside the package gets beans only from Builder.
     */
    OneTrackEventBean(Builder b) {
        curpageName = b.curpageName;
        curpageId = b.curpageId;
        curpageEventName = b.curpageEventName;
        curpageEventId = b.curpageEventId;
    }

    @Override
    public String toString() {
        return "page=" + curpageName + " id=" + curpageId + " event=" + curpageEventName + " eventId=" + curpageEventId;
    }

    public static class Builder {
        private String curpageName;
        private String curpageId;
        private String curpageEventName;
        private String curpageEventId;

        public Builder curpageName(String v) {
            curpageName = v;
            return this;
        }

        public Builder curpageId(String v) {
            curpageId = v;
            return this;
        }

        public Builder curpageEventName(String v) {
            curpageEventName = v;
            return this;
        }

        public Builder curpageEventId(String v) {
            curpageEventId = v;
            return this;
        }

        /**
         * Each call makes a new bean from the builder's current values, so one builder can build
         * several beans.
         */
        public OneTrackEventBean build() {
            return new OneTrackEventBean(this);
        }
    }
}
