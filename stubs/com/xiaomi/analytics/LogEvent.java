// Stand-in for the vendor Analytics SDK: the id kinds an event can carry.
package com.xiaomi.analytics;

public class LogEvent {
    public enum IdType {
        TYPE_DEFAULT, TYPE_GUID
    }
}
