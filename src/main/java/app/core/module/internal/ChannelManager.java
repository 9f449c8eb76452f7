package app.core.module.internal;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseArray;

import com.hz.ad.BaseAdLoader;

import app.core.sdk.base.approve.ApproveHolder;
import app.core.sdk.base.approve.ui.ApproveDialog;

// The pay channels: each channel's loader by channel type, the order store, and the current activity.
public class ChannelManager {

    private static final ChannelManager INSTANCE = new ChannelManager();

    /** The loader of each pay channel by its type, handed in by the channel. */
    public final SparseArray<BaseAdLoader> adLoaders = new SparseArray<>();
    public Context context;
    public Activity activity;
    public Runnable exitCallback;
    public Runnable openExitGameCallback;
    public Runnable privilegeGameCallback;
    public CertificationListener certificationListener;

    public static ChannelManager getInstance() {
        return INSTANCE;
    }

    public interface CertificationListener {
        void onResult(boolean certified);
    }

    public interface PayCallback {
        void onResult(OrderRecord record);

        void onFail();
    }

    public interface ChannelCallback {
        void onResult(OrderRecord record);

        void onFail();
    }

    public void storeOrder(OrderRecord record) {
        AppHolder.getInstance().save(record);
    }

    public void setClosedRecord(OrderRecord record) {
        storeOrder(record);
    }

    public BaseAdLoader getAdLoader(int type) {
        return adLoaders.get(type);
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void applicationAttachBaseContext(Application app, Context base) {
        this.context = base;
    }

    public void applicationOnCreate(Application app) {
        this.context = app;
    }

    public void activityOnCreate(Activity activity) {
        this.activity = activity;
    }

    // The channel's approval dialog goes over the activity that starts.
    public void activityOnStart(Activity activity) {
        this.activity = activity;
        ApproveHolder.currentDialog = new ApproveDialog(activity);
    }

    public void activityOnResume(Activity activity) {
        this.activity = activity;
    }

    public void activityOnPause(Activity activity) {
    }

    public void activityOnDestroy(Activity activity) {
        if (this.activity == activity) {
            this.activity = null;
            ApproveHolder.currentDialog = null;
        }
    }

    public void activityOnActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void activityOnNewIntent(Intent intent) {
    }

    // No channel here offers certification, an exit dialog, more games or appraisal.
    public boolean isCertificationed() {
        return false;
    }

    public boolean isExitGame() {
        return false;
    }

    public boolean isMoreGame() {
        return false;
    }

    public boolean openAppraise() {
        return false;
    }

    public void openCertification(CertificationListener listener) {
        if (listener != null) {
            listener.onResult(isCertificationed());
        }
    }

    public void setCCertificationListener(CertificationListener listener) {
        this.certificationListener = listener;
    }

    // Without a channel exit dialog the game exits at once.
    public void openExitGame() {
        if (openExitGameCallback != null) {
            openExitGameCallback.run();
        }
        if (exitCallback != null) {
            exitCallback.run();
        }
    }

    public void setExitCallback(Runnable callback) {
        this.exitCallback = callback;
    }

    public void setOpenExitGameCallback(Runnable callback) {
        this.openExitGameCallback = callback;
    }

    public void setvivoPrivilegeGame(Runnable callback) {
        this.privilegeGameCallback = callback;
    }

    // Opens the app's page in a market app; false when none can show it.
    public boolean openMarket(String packageName) {
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        if (from == null || intent.resolveActivity(from.getPackageManager()) == null) {
            return false;
        }
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        return true;
    }

    public void openMoreGame() {
    }
}
