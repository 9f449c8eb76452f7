/*
 * Logs the running thread's name, then runs PendingTasks' queued work with its running flag set
 * true before and cleared after.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.HexDecryptUtils;

public final class WorkerTask implements Runnable {
	@Override
	public void run() {
		Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 101), new Object[]{Thread.currentThread().getName()});
		PendingTasks.setRunning(true);
        PendingTasks.runPending();
        PendingTasks.setRunning(false);
	}
}
