package com.xiaomi.onetrack.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.xiaomi.onetrack.database.EventStore;
import com.xiaomi.onetrack.upload.EventUploader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TrackingUrlTest {

    @Test
    public void adEventSplitsItsTrackingUrlsIntoStorableEvents() {
        // the header key and its url-array key are hidden strings, both "" here
        EventBatch batch = new EventBatch("show", "ads", "app",
                "{\"\":{\"\":[\"http://127.0.0.1/a\",\"\",\"http://127.0.0.1/b\"]}}");
        List<Event> urls = batch.getEvents();
        assertEquals(2, urls.size());
        Event first = urls.get(0);
        assertEquals("http://127.0.0.1/a", first.getName());
        assertEquals("show", first.getContent());
        assertEquals("ads", first.getData());
        assertEquals("app", first.getPayload());
        assertTrue(first.isValid());
        // the pinger's store stops at its hidden database name; the uploader then has nothing to send
        assertEquals(-1, EventStore.insertEvent(EventStore.getInstance(), first));
        EventUploader.uploadEvents();
    }
}
