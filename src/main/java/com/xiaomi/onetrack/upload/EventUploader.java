/*
 * Drains the stored event queue by sending each queued event and updating the store with each
 * outcome. uploadEvents first runs the canUpload gate, then repeatedly queries a batch from the
 * EventStore singleton and sends each event through HttpUtils.followRedirects. It deletes the ids
 * that succeeded and updates the status of those that failed. It stops when the store reports the
 * last batch, when no events come back, or when the pass limit is reached.
 */
package com.xiaomi.onetrack.upload;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.database.EventStore;
import com.xiaomi.onetrack.event.Event;
import com.xiaomi.onetrack.http.HttpUtils;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.http.NetworkUtils;

import java.util.ArrayList;

public class EventUploader {
    private static final String TAG = null;

    /**
     * Upper bound on batch passes; the loop runs from 0 through this value inclusive, so up to 21
     * batches are handled per call.
     */
    private static final int MAX_RETRY_TIMES = 20;

    public static void uploadEvents() {
        try {
            if (!canUpload()) {
                return;
            }
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 242),
                    Base64DecryptUtils.decrypt(new byte[]{}, 150));
            EventQueryResult eventQueryResult;
            ArrayList<Integer> delList, updateList;
            for (int i = 0; i <= MAX_RETRY_TIMES; i++) {
                // deleteFailed is invoked before every batch query, not once per call.
                EventStore.getInstance().deleteFailed();
                eventQueryResult = EventStore.getInstance().queryRecords();
                // A null result, a null list or an empty list all end the call normally after
                // logging; this is the usual exit once the queue is drained.
                if (eventQueryResult == null || eventQueryResult.events == null || eventQueryResult.events.size() <= 0) {
                    // nothing left to upload
                    byte[] tagBytes = {71, 51, 81, 89, 100, 66, 49, 122, 70, 69, 69, 120, 88, 84, 74, 84, 78, 49, 73, 103, 10};
                    String tag = Base64DecryptUtils.decrypt(tagBytes, 75);
                    byte[] messageBytes = {20, -81, 14, -26, 80, -29, 5, -104, 57, -35, 102, -48, 55, -83, 41, 72,
                            44, 97, 14, 96, 9, 125, 18, 96, -120, 38, -106, 115, -50, 91, -65, 7, -67, 90, -13, 73,
                            -90, 26, -106, 115, -2, 77, -88, 24, -98, 118, -55, 93, -72, 35, -67};
                    Logger2.log(tag, HexDecryptUtils.decrypt(messageBytes, 242));
                    return;
                }
                delList = new ArrayList<>();
                updateList = new ArrayList<>();
                // The id is taken from getType, and each id goes into exactly one of the two
                // lists, so a record is either deleted or updated, never both.
                for (Event info : eventQueryResult.events) {
                    boolean isSuccess = HttpUtils.followRedirects(info.getName());
                    int id = info.getType();
                    if (isSuccess) {
                        delList.add(id);
                    } else {
                        updateList.add(id);
                    }
                }
                // Empty lists are skipped, so no store call is made when there is nothing to
                // change.
                if (delList.size() > 0) {
                    EventStore.getInstance().deleteByIds(delList);
                }
                if (updateList.size() > 0) {
                    EventStore.getInstance().updateStatusByIds(updateList);
                }
                // isLast ends the loop early; otherwise another batch is fetched until the pass
                // limit is used up.
                if (eventQueryResult.isLast) {
                    Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 106),
                            Base64DecryptUtils.decrypt(new byte[]{}, 187));
                    break;
                }
            }
        } catch (Throwable e) {
            // Catching Throwable means any failure, errors included, aborts the remaining batches
            // and is only logged with its message; deletes and updates already applied stay in
            // place.
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 209),
                    Base64DecryptUtils.decrypt(new byte[]{}, 13) + e.getMessage());
        }
    }

    /**
     * The checks run in a fixed order, and the first that fails logs and returns false: block
     * check, then network, then a zero record count. The store is only counted when the device is
     * not blocked and is connected.
     */
    private static boolean canUpload() {
        if (DeviceInfo.isBlocked(Base64DecryptUtils.decrypt(new byte[]{}, 53))) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 155),
                            Base64DecryptUtils.decrypt(new byte[]{}, 147));
            return false;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 88),
                            Base64DecryptUtils.decrypt(new byte[]{}, 126));
            return false;
        }

        long count = EventStore.getInstance().getRecordCount();
        if (count == 0) {
            Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 151),
            HexDecryptUtils.decrypt(new byte[]{}, 200));
            return false;
        }
        return true;
    }
}
