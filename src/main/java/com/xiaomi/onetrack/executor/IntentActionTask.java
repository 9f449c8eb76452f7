/*
 * Reacts to a broadcast Intent by starting uploads when its action matches one of two recognized
 * actions; any other action is ignored.
 */
package com.xiaomi.onetrack.executor;

import android.content.Intent;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

public class IntentActionTask implements Runnable {

    public final EventReceiver dispatcher;

    public final Intent intent;

    public IntentActionTask(EventReceiver eventReceiver, Intent intent) {
        this.dispatcher = eventReceiver;
        this.intent = intent;
    }

    @Override
    public void run() {
        String action = intent.getAction();
        if (action.equals(HexDecryptUtils.decrypt(new byte[]{}, 58)) || 
        action.equals(Base64DecryptUtils.decrypt(new byte[]{}, 109))) {
            Logger2.info(HexDecryptUtils.decrypt(new byte[]{}, 115), HexDecryptUtils.decrypt(new byte[]{}, 251));
            // One specific action selects 0 and the other matching action selects 2. The value
            // goes to this package's UploadScheduler, and then the upload-package scheduler is
            // asked to trigger an upload.
            int networkSetting = action.equals(Base64DecryptUtils.decrypt(new byte[]{}, 238))
                                 ? 0
                                 : 2;
            UploadScheduler.getInstance().post(networkSetting, false);
            com.xiaomi.onetrack.upload.UploadScheduler.getInstance().triggerUpload();
        }
    }
}
