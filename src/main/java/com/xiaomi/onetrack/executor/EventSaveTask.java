/*
 * Saves one event and then asks the upload scheduler to act on it, as a Runnable for an executor.
 * run saves through the same-package EventStore with the captured store, passes the event to the
 * database-layer EventStore singleton's queryAsync, logs the app id and properties, and then posts
 * the event type. Any Exception is logged and swallowed.
 */
package com.xiaomi.onetrack.executor;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.util.Logger2;

public class EventSaveTask implements Runnable {

    public final EventStore store;

    public final EventInfo event;

    public EventSaveTask(EventStore store, EventInfo event) {
        this.store = store;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            // Saving runs first, so if it throws, the async query, the log line and the upload
            // post are all skipped.
            EventStore.saveEvent(store, event);

            com.xiaomi.onetrack.database.EventStore.getInstance().queryAsync(event);

            byte[] bA = new byte[17];
            bA[0] = 69;
            bA[1] = 109;
            bA[2] = 81;
            bA[3] = 66;
            bA[4] = 98;
            bA[5] = 120;
            bA[6] = 116;
            bA[7] = 87;
            bA[8] = 78;
            bA[9] = 49;
            bA[10] = 107;
            bA[11] = 52;
            bA[12] = 88;
            bA[13] = 122;
            bA[14] = 112;
            bA[15] = 73;
            bA[16] = 10;
            Logger2.info(Base64DecryptUtils.decrypt(bA, 87),
                HexDecryptUtils.decrypt(new byte[]{}, 145) + event.getAppId()
                    + HexDecryptUtils.decrypt(new byte[]{}, 63) + event.getProperties().toString());
            // The event's type becomes the first argument of post, and false is always passed as
            // the second.
            int eventSettings = event.getEventType();
            UploadScheduler.getInstance().post(eventSettings, false);
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 181),
                Base64DecryptUtils.decrypt(new byte[]{}, 121), e);
        }
    }
}
