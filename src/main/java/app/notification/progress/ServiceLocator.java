package app.notification.progress;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;
import com.receiver.FileActionReceiver;

import java.io.File;
import java.util.HashMap;

public class ServiceLocator {
    public static ServiceLocator busy;
    public NotificationManager closeAd;
    public Context failureCount;
    public Notification cache;
    public NotificationCompat.Builder cacheManager;
    public RemoteViews imageReady;
    public int pending = com.jh.jrdzz.mi.R.drawable.llu;
    public HashMap<String, String> enabled;
    public HashMap<String, File> adInfo;

    public ServiceLocator(Context context) {
        closeAd = (NotificationManager) context.getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 151));
        failureCount = context;
        enabled = new HashMap<>();
        adInfo = new HashMap<>();
    }

    public static ServiceLocator getInstance(Context context) {
        if (busy == null) {
            busy = new ServiceLocator(context);
        }

        return busy;
    }

    // ELF-style hash over the bytes
    public long hash(byte[] string) {
        long h = 0;
        int length = string.length;

        for (int i = 0; i < length; ++i) {
            byte anAChar = string[i];
            h = (h << 4) + (anAChar & 255);
            long high;
            if ((high = h & 0xF0000000) != 0L) {
                h ^= high >> 24;
                h ^= high;
            }
        }

        return h;
    }

    public void showReady(File file, String name) {
        if (closeAd != null && cacheManager != null) {
            if (imageReady != null) {
                imageReady.setViewVisibility(R.id.ziz, View.GONE);
                imageReady.setTextViewText(R.id.jmk, HexDecryptUtils.decrypt(new byte[]{}, 41));
                imageReady.setViewVisibility(R.id.ad_, View.VISIBLE);
                imageReady.setProgressBar(R.id.ziz, 100, 100, false);
            } else {
                cacheManager.setContentText(Base64DecryptUtils.decrypt(new byte[]{}, 232));
                cacheManager.setProgress(100, 100, false);
            }

            String idNew = HexDecryptUtils.decrypt(new byte[]{}, 156);
            if (enabled != null && !TextUtils.isEmpty(name) && enabled.containsKey(name)) {
                idNew = enabled.get(name);
            }

            if (!TextUtils.isEmpty(idNew)) {
                closeAd.notify(Integer.parseInt(idNew), cacheManager.build());
            }

            this.adInfo.put(name, file);
        }
    }

    public final NotificationCompat.Builder buildDefaultNotification(Context context, int id, String tickerText, String title, String url, int filesDirPath, int iconId) {
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(Base64DecryptUtils.decrypt(new byte[]{}, 222));
        intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 58), iconId);
        intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 156), id);
        intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 165), url);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), tickerText, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(title);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            closeAd.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = (new NotificationCompat.Builder(context, String.valueOf(id))).setContentTitle(tickerText).setContentText(title).setSmallIcon(filesDirPath).setWhen(System.currentTimeMillis()).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), filesDirPath)).setContentIntent(pIntent).setPriority(NotificationCompat.PRIORITY_LOW).setDefaults(8).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setOngoing(true).setOnlyAlertOnce(true).setAutoCancel(true);
        return builder;
    }

    public File getFile(String key) {
        return this.adInfo.get(key);
    }

    public void cancelNotification(int id) {
        if (closeAd != null) {
            closeAd.cancel(id);
            enabled.remove(String.valueOf(id));
        }

    }

    public final NotificationCompat.Builder buildCustomNotification(Context context, int id, String tickerText, String title, String url, int filesDirPath, int iconId) {
        imageReady = new RemoteViews(context.getPackageName(), R.layout.eeg);
        imageReady.setImageViewResource(R.id.p4k, filesDirPath);
        imageReady.setTextViewText(R.id.jmk, tickerText);
        imageReady.setTextViewText(R.id.ad_, title);
        Intent intent = new Intent(context, FileActionReceiver.class);
        intent.setAction(Base64DecryptUtils.decrypt(new byte[]{}, 90));
        intent.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 159), iconId);
        intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 212), id);
        intent.putExtra(Base64DecryptUtils.decrypt(new byte[]{}, 211), url);
        PendingIntent pIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), tickerText, NotificationManager.IMPORTANCE_MIN);
            channel.setDescription(title);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            closeAd.createNotificationChannel(channel);
        }

        builder = (new NotificationCompat.Builder(context, String.valueOf(id))).setContentTitle(tickerText).setContentText(title).setSmallIcon(filesDirPath).setWhen(System.currentTimeMillis()).setChannelId(String.valueOf(id)).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), filesDirPath)).setContentIntent(pIntent).setPriority(NotificationCompat.PRIORITY_LOW).setCustomContentView(imageReady).setContent(imageReady).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setOngoing(true).setAutoCancel(true);
        return builder;
    }

    public void updateProgress(int progress, String name) {
        if (closeAd != null && cacheManager != null) {
            if (imageReady != null) {
                imageReady.setViewVisibility(R.id.ziz, View.VISIBLE);
                imageReady.setViewVisibility(R.id.ad_, View.GONE);
                imageReady.setProgressBar(R.id.ziz, 100, progress, false);
            } else {
                this.cacheManager.setContentText(progress + HexDecryptUtils.decrypt(new byte[]{}, 215));
                this.cacheManager.setProgress(100, progress, false);
                if (progress >= 100) {
                    cacheManager.setContentText(Base64DecryptUtils.decrypt(new byte[]{}, 161));
                }
            }

            String id = enabled.get(name);
            if (!TextUtils.isEmpty(id)) {
                closeAd.notify(Integer.parseInt(id), cacheManager.build());
            }
        }

    }

    public void show(String tickerText, String title, String uri, int id, int flag) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        int idNew = toId(uri);
        enabled.put(uri, String.valueOf(idNew));

        if (flag == 2) {
            cacheManager = buildCustomNotification(failureCount, idNew, tickerText, title, uri, pending, id);
        } else if (flag != 3) {
            cacheManager = buildDefaultNotification(failureCount, idNew, tickerText, title, uri, pending, id);
        }

        cache = cacheManager.build();

        cancelNotification(idNew);
        closeAd.notify(idNew, cache);
    }

    public final int toId(String uri) {
        return (int) (hash(uri.getBytes()) & ~0L);
    }

    public void cancel(String name) {
        if (closeAd != null) {
            String id = enabled.get(name);
            if (!TextUtils.isEmpty(id)) {
                closeAd.cancel(Integer.parseInt(id));
                enabled.remove(name);
            }

            this.adInfo.remove(name);
        }

    }
}
