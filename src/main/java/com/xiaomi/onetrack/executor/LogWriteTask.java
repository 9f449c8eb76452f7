/*
 * A Runnable that writes one tag and content pair to the local log through FileLogger when run.
 */
package com.xiaomi.onetrack.executor;

public class LogWriteTask implements Runnable {
    public final String tag;
    public final String content;

    public LogWriteTask(String tag, String content) {
        this.tag = tag;
        this.content = content;
    }

    @Override
    public void run() {
        FileLogger.writeLog(tag, content);
    }
}
