package com.xiaomi.analytics;

// Stand-in for the vendor Analytics SDK: the id kinds an event can carry.
public class LogEvent {
    public enum IdType {
        TYPE_DEFAULT, TYPE_GUID
    }
}
