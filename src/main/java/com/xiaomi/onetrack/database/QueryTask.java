/*
 * Inserts every event of an EventBatch into the store and triggers one upload if any insert
 * succeeded; any other event, or a batch without events, does nothing.
 */
package com.xiaomi.onetrack.database;

import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.event.Event;
import com.xiaomi.onetrack.event.EventBatch;
import com.xiaomi.onetrack.upload.UploadScheduler;

/**
 * Stores the tracking urls that an event carries and lets the uploader send them.
 */
public class QueryTask implements Runnable {
    public final EventStore store;
    public final EventInfo event;

    public QueryTask(EventStore store, EventInfo event) {
        this.store = store;
        this.event = event;
    }

    @Override
    public void run() {
        if (!(event instanceof EventBatch) || ((EventBatch) event).getEvents() == null) {
            return;
        }
        boolean stored = false;
        for (Event url : ((EventBatch) event).getEvents()) {
            // -1 marks a failed insert; |= stays true once any row is stored.
            stored |= EventStore.insertEvent(store, url) != -1;
        }
        if (stored) {
            UploadScheduler.getInstance().triggerUpload();
        }
    }
}
