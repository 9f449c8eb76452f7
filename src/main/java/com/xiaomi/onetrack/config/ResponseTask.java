package com.xiaomi.onetrack.config;

/**
 * Loads the config of an event that a response asked for, then lets the event be asked for again.
 */
public class ResponseTask implements Runnable {
    public final ConfigFetcher.ConfigHandler handler;
    public final String event;

    public ResponseTask(ConfigFetcher.ConfigHandler handler, String event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            ConfigFetcher.fetchConfig(event);
        } finally {
            ConfigFetcher.getFlagMap().remove(event);
        }
    }
}
