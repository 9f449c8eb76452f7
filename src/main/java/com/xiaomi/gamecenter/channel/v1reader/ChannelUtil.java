package com.xiaomi.gamecenter.channel.v1reader;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.gamecenter.channel.reader.EntryReader;
import com.xiaomi.gamecenter.channel.reader.TextFiles;

import java.io.File;

// Reads the channel that the packaging tool wrote into the app's own APK: the signing-block
// entry first, the ZIP comment else; "" when there is none.
public class ChannelUtil {
    static final int CHANNEL_BLOCK_ID = 1296648281;

    public static String readChannelId(Context context) {
        File apk = new File(context.getApplicationInfo().sourceDir);
        try {
            String channel = EntryReader.readEntryText(apk, CHANNEL_BLOCK_ID);
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            }
        } catch (Exception e) {
            // no signing-block channel: try the comment
        }
        try {
            return TextFiles.readFileText(apk);
        } catch (Exception e) {
            return "";
        }
    }
}
