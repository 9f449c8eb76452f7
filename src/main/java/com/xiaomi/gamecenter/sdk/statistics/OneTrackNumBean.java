/*
 * A numbered event built the same way as OneTrackEventBean: chained setters fill the builder and
 * build copies num, step, eventType and exStack into a new bean. When unset, num is 0 and the
 * strings are null.
 */
package com.xiaomi.gamecenter.sdk.statistics;

// A numbered statistics event.
public class OneTrackNumBean {
    public final int num;
    public final String step;
    public final String eventType;
    public final String exStack;

    OneTrackNumBean(Builder b) {
        num = b.num;
        step = b.step;
        eventType = b.eventType;
        exStack = b.exStack;
    }

    @Override
    public String toString() {
        // exStack is left out of the text, so logs show only num, step and type.
        return "num=" + num + " step=" + step + " type=" + eventType;
    }

    public static class Builder {
        private int num;
        private String step;
        private String eventType;
        private String exStack;

        public Builder num(int num) {
            this.num = num;
            return this;
        }

        public Builder step(String step) {
            this.step = step;
            return this;
        }

        public Builder eventType(String eventType) {
            this.eventType = eventType;
            return this;
        }

        public Builder exStack(String exStack) {
            this.exStack = exStack;
            return this;
        }

        public OneTrackNumBean build() {
            return new OneTrackNumBean(this);
        }
    }
}
