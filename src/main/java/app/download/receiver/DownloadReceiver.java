/*
 * Receives a single broadcast action that reports download and install events for a package, then
 * hands the work to DownloadExecutors.executor. That task reads status, progress and reason
 * extras, calls the matching method on every registered DownloadListener for recognized status
 * codes, and updates the shared DownloadManager2.downloadStates map.
 * DownloadManager2.registerListener creates and registers this receiver and fills its listener
 * list, while the receiver writes back into the manager's singleton state. Stored status values
 * are 1 after a start, 2 after a pause, 3 while progress updates arrive and 5 after a cancel.
 */
package app.download.receiver;

import app.download.manager.DownloadManager2;
import app.download.manager.DownloadState;
import app.route.DownloadExecutors;
import app.route.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.landingpage.sdk.DownloadListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DownloadReceiver extends BroadcastReceiver {

    /**
     * Copy-on-write list, so each dispatch loop iterates a snapshot: listeners added or removed
     * from another thread mid-dispatch cause no ConcurrentModificationException and take effect
     * from the next event.
     */
    public List<DownloadListener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Rejects null intents and empty actions before the action is compared below.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) return;

        String action = intent.getAction();
        if (!HexDecryptUtils.decrypt(new byte[]{}, 153).equals(action)) return;

        // May be null when the extra is missing; it is then passed to listeners as is and used as
        // a map key, which HashMap permits.
        final String packageName = intent.getStringExtra(
                HexDecryptUtils.decrypt(new byte[]{}, 238));

        Logger2.logDebug(HexDecryptUtils.decrypt(new byte[]{}, 220),
                HexDecryptUtils.decrypt(new byte[]{}, 105) + packageName);

        // Extra reading and dispatch run on the executor, so onReceive returns quickly; the final
        // intent parameter is captured by the task.
        DownloadExecutors.executor.execute(new Runnable() {
            @Override
            public void run() {
                int progress;
                // Missing extras default to Integer.MIN_VALUE, which matches no case below, so an
                // intent without a status reaches the final null check with no callbacks.
                int status = intent.getIntExtra(
                        Base64DecryptUtils.decrypt(new byte[]{}, 12), Integer.MIN_VALUE);
                progress = intent.getIntExtra(HexDecryptUtils.decrypt(new byte[]{}, 232),
                        Integer.MIN_VALUE);
                int reasonCode = intent.getIntExtra(HexDecryptUtils.decrypt(new byte[]{}, 184),
                        Integer.MIN_VALUE);

                Logger2.logDebugValues(HexDecryptUtils.decrypt(new byte[]{}, 211), new Object[]{});

                // Stays null unless an existing entry was found and changed; only then does the
                // step after the switch copy the intent's progress into it.
                DownloadState downloadState = null;
                switch (status) {
                    // Started: an existing entry is reset to status 1 and progress 0 and the
                    // method returns, skipping the progress copy; a new entry is stored as (1, 0),
                    // and the still-null local also skips it.
                    case 1:
                        logCallback(Base64DecryptUtils.decrypt(new byte[]{}, 96),
                                HexDecryptUtils.decrypt(new byte[]{}, 60),
                                packageName);
                        for (DownloadListener listener : listeners) {
                            listener.onDownloadStarted(packageName);
                        }

                        downloadState = DownloadManager2.getInstance()
                                .downloadStates.get(packageName);
                        if (downloadState == null) {
                            DownloadManager2.getInstance()
                                    .downloadStates.put(packageName,
                                            new DownloadState(1, 0));
                            break;
                        }
                        downloadState.status = 1;
                        downloadState.progress = 0;
                        return;
                    // Install started only notifies listeners; the state map is not touched.
                    case 3:
                        logCallback(Base64DecryptUtils.decrypt(new byte[]{}, 218),
                                Base64DecryptUtils.decrypt(new byte[]{}, 146),
                                packageName);
                        for (DownloadListener listener : listeners) {
                            listener.onInstallStart(packageName);
                        }
                        break;
                    // Install success clears the package from pendingPackages but leaves its
                    // downloadStates entry in place.
                    case 4:
                        logCallback(HexDecryptUtils.decrypt(new byte[]{}, 85),
                                HexDecryptUtils.decrypt(new byte[]{}, 209),
                                packageName);
                        for (DownloadListener listener : listeners) {
                            listener.onInstallSuccess(packageName);
                        }
                        DownloadManager2.pendingPackages.remove(packageName);
                        break;
                    // Install failure passes the reason code through unchanged and leaves the
                    // state map alone.
                    case -3:
                        logCallback(Base64DecryptUtils.decrypt(new byte[]{}, 64),
                                HexDecryptUtils.decrypt(new byte[]{}, 199),
                                packageName + HexDecryptUtils.decrypt(new byte[]{}, 151) + reasonCode);
                        for (DownloadListener listener : listeners) {
                            listener.onInstallFailed(packageName, reasonCode);
                        }
                        break;
                    // Download finished notifies listeners only.
                    case 2:
                        logCallback(Base64DecryptUtils.decrypt(new byte[]{}, 68),
                                HexDecryptUtils.decrypt(new byte[]{}, 170),
                                packageName);
                        for (DownloadListener listener : listeners) {
                            listener.onDownloadFinished(packageName);
                        }
                        break;
                    // Download failure removes the package's state entry after all listeners have
                    // been told.
                    case -2:
                        logCallback(HexDecryptUtils.decrypt(new byte[]{}, 52),
                                Base64DecryptUtils.decrypt(new byte[]{}, 241),
                                packageName + HexDecryptUtils.decrypt(new byte[]{}, 240) + reasonCode);
                        for (DownloadListener listener : listeners) {
                            listener.onDownloadFailed(packageName, reasonCode);
                        }
                        DownloadManager2.getInstance().downloadStates.remove(packageName);
                        break;
                    // Status 5 is split by reason code: -3 is handled as a pause, -2 as a progress
                    // update, and any other reason returns without notifying anyone.
                    case 5:
                        switch (reasonCode) {
                            case -3:
                                logCallback(HexDecryptUtils.decrypt(new byte[]{}, 179),
                                        Base64DecryptUtils.decrypt(new byte[]{}, 82),
                                        packageName);
                                for (DownloadListener listener : listeners) {
                                    listener.onDownloadPaused(packageName);
                                }
                                // A new paused entry takes the intent's progress directly; an
                                // existing one gets status 2 here and its progress from the step
                                // after the switch.
                                downloadState = DownloadManager2.getInstance()
                                        .downloadStates.get(packageName);
                                if (downloadState == null) {
                                    DownloadManager2.getInstance()
                                            .downloadStates.put(packageName,
                                            new DownloadState(2,
                                                    progress));
                                    break;
                                }
                                downloadState.status = 2;
                                break;
                            case -2:
                                logCallback(Base64DecryptUtils.decrypt(new byte[]{}, 246),
                                        HexDecryptUtils.decrypt(new byte[]{}, 146),
                                        packageName + Base64DecryptUtils.decrypt(new byte[]{}, 145) + progress);
                                // If the progress extra was missing, listeners receive
                                // Integer.MIN_VALUE here as the progress.
                                for (DownloadListener listener : listeners) {
                                    listener.onDownloadProgressUpdated(packageName, progress);
                                }
                                // Example: progress 40 arriving for an existing entry at status 2,
                                // progress 10 notifies listeners with 40, then leaves the entry at
                                // status 3, progress 40.
                                downloadState = DownloadManager2.getInstance()
                                        .downloadStates.get(packageName);
                                if (downloadState == null) {
                                    DownloadManager2.getInstance()
                                            .downloadStates.put(packageName,
                                            new DownloadState(3,
                                                    progress));
                                    break;
                                }
                                downloadState.status = 3;
                                break;
                            default:
                                return;
                        }
                        break;
                    // Cancel marks the entry with status 5; as in the pause branch, a new entry
                    // takes the intent's progress and an existing one receives it after the
                    // switch.
                    case -8:
                        logCallback(HexDecryptUtils.decrypt(new byte[]{}, 224),
                                Base64DecryptUtils.decrypt(new byte[]{}, 169),
                                packageName);
                        for (DownloadListener listener : listeners) {
                            listener.onCancelDownload(packageName);
                        }
                        downloadState = DownloadManager2.getInstance()
                                .downloadStates.get(packageName);
                        if (downloadState == null) {
                            DownloadManager2.getInstance()
                                    .downloadStates.put(packageName,
                                            new DownloadState(5,
                                                    progress));
                            break;
                        }
                        downloadState.status = 5;
                        break;
                }
                // Reached from the branches that break; for those that only notify, or that
                // created a new entry, the local is still null and nothing is left to update.
                if (downloadState == null) {
                    return;
                }
                // Runs only for an existing entry changed by pause, progress or cancel, keeping
                // its progress in step with the latest broadcast.
                downloadState.progress = progress;
            }
        });
    }

    /**
     * Joins prefix and detail into one debug message under the given tag, logged once per handled
     * event before its listeners are called.
     */
    private void logCallback(String tag, String prefix, String detail) {
        Logger2.logDebug(tag, prefix + detail);
    }

}
