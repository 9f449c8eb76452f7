/*
 * A Runnable that fetches the remote config for one stored event name when run.
 */
package com.xiaomi.onetrack.config;

public class LoadTask implements Runnable {
    public final String event;

    public LoadTask(String event) {
        this.event = event;
    }

    @Override
    public void run() {
        ConfigFetcher.fetchConfig(event);
    }
}
