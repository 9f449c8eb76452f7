/*
 * Keeps a running amount per calendar month in SharedPreferences and uses a stored numeric level
 * to decide whether a new amount must be blocked with a dialog. init opens the preferences and
 * loads the amount. It must run before recordEvent, addAmount, loadAmount or resetIfNewMonth,
 * because prefs starts null and those methods use it. recordEvent and checkLimit both let
 * AdsManager.instance, when present, replace the in-memory amount. checkLimit then either returns
 * false or hands a message to showDialog, which builds the dialog on the main thread.
 */
package app.core.module.internal;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.config.RemoteConfig;
import com.jh.jrdzz.mi.R;

import java.text.DecimalFormat;
import java.util.Calendar;

import app.core.services.common.host.HostManager;
import app.core.services.common.limits.LimitSettings;
import app.core.services.tracking.ads.AdsManager;
import app.core.services.tracking.ads.store.AmountStore;
import app.core.services.tracking.util.DisplayHelper;
import app.core.services.tracking.util.LogUtil;
import app.core.services.tracking.util.PrefsStore;
import app.core.services.tracking.util.ThreadUtil;

public class QuotaTracker {

    /**
     * Null until init assigns it.
     */
    public SharedPreferences prefs = null;
    /**
     * A value of -1 means the level has not been read yet, so checkLimit parses it from PrefsStore
     * on its first call and reuses it afterwards.
     */
    public int level = -1;
    /**
     * Running total that checkLimit compares against the per-level caps.
     */
    public int amount = 0;

    public void recordEvent(OrderRecord orderRecord) {
        // The month reset runs first so that a count recorded in a new month starts from zero, not
        // from the previous month's total.
        resetIfNewMonth();
        if (orderRecord.getType() == 0) {
            addAmount(orderRecord.getCount());
            // This timestamp is what resetIfNewMonth later compares the current month against.
            prefs.edit().putLong(HexDecryptUtils.decrypt(new byte[]{}, 254), System.currentTimeMillis()).apply();
            try {
                AmountStore store = AdsManager.instance;
                if (store != null) {
                    // Any exception from the external store is swallowed, so the locally added
                    // amount stays in effect when the store fails.
                    store.getLimit(orderRecord.getCount());
                    amount = AdsManager.instance.loadAmount();
                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Shows a dialog and returns true when the given amount exceeds the limit for the current level.
     */
    public boolean checkLimit(int amount2) {
        // The check runs when the remote value is present and differs from a fixed string, or when
        // LimitSettings asks for it; otherwise the method returns false.
        String status = RemoteConfig.getValue(Base64DecryptUtils.decrypt(new byte[]{}, 244));
        if ((status != null && !status.equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 170))) || LimitSettings.getInstance().shouldShow()) {
            try {
                AmountStore store = AdsManager.instance;
                if (store != null) {
                    amount = store.loadAmount();
                }
            } catch (Throwable e) {
            }
            if (level == -1) {
                // The second preference is read only when the first one is empty.
                level = Integer.parseInt((TextUtils.isEmpty(PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 83), "")) ? PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 3), HexDecryptUtils.decrypt(new byte[]{}, 208))
                        : PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 167), Base64DecryptUtils.decrypt(new byte[]{}, 146))));
            }
            String decrypt = HexDecryptUtils.decrypt(new byte[]{}, 29);
            LogUtil.log(decrypt, Base64DecryptUtils.decrypt(new byte[]{}, 86) + amount + HexDecryptUtils.decrypt(new byte[]{}, 127) + level);
            String showString;
            if (level < 0) {
                showString = HexDecryptUtils.decrypt(new byte[]{}, 240);
            } else if (level < 8) {
                showString = Base64DecryptUtils.decrypt(new byte[]{}, 103);
            } else if (level < 16) {
                // Worked example for this band: with amount 18000 and amount2 3000, the total of
                // 21000 exceeds 20000, so c is 2000 and the message shows 2000 / 100 = 20 in the
                // decoded number format.
                if (amount2 > 5000 || amount + amount2 > 20000) {
                    int c = 20000 - amount;
                    // Clamping keeps the remaining value from showing as negative once the amount
                    // is already over the cap.
                    if (c < 0) {
                        c = 0;
                    }
                    DecimalFormat decimalFormat = new DecimalFormat(HexDecryptUtils.decrypt(new byte[]{}, 99));
                    showString = Base64DecryptUtils.decrypt(new byte[]{}, 173) + decimalFormat.format(c / 100.0f) + HexDecryptUtils.decrypt(new byte[]{}, 38);
                } else {
                    return false;
                }
            } else if (level >= 18) {
                return false;
            } else {
                // This branch uses the same logic as the 8–15 band, but the caps are doubled to
                // 10000 per call and 40000 in total.
                if (amount2 > 10000 || amount + amount2 > 40000) {
                    int c2 = 40000 - amount;
                    if (c2 < 0) {
                        c2 = 0;
                    }
                    DecimalFormat decimalFormat2 = new DecimalFormat(HexDecryptUtils.decrypt(new byte[]{}, 224));
                    showString = HexDecryptUtils.decrypt(new byte[]{}, 25) + decimalFormat2.format(c2 / 100.0f) + Base64DecryptUtils.decrypt(new byte[]{}, 240);
                } else {
                    return false;
                }
            }
            showDialog(showString);
            return true;
        }
        return false;
    }

    public final void showDialog(String showString) {
        // The dialog is built inside this Runnable so that view creation happens on the main
        // thread, whichever thread called checkLimit.
        ThreadUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog = new Dialog(HostManager.getInstance().getContext(), R.style.zg4);
                dialog.setCancelable(true);
                // The dialog can be dismissed with back or with the OK view, but a tap outside it
                // does nothing.
                dialog.setCanceledOnTouchOutside(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(null);
                    WindowManager.LayoutParams lp = window.getAttributes();
                    if (lp != null) {
                        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                        lp.gravity = Gravity.CENTER;
                    }
                    window.setAttributes(lp);
                }
                LinearLayout inflate = (LinearLayout) LayoutInflater.from(HostManager.getInstance().getContext()).inflate(R.layout.utp, (ViewGroup) null);
                TextView tvContent = inflate.findViewById(R.id.tv_content);
                TextView tvSure = inflate.findViewById(R.id.tv_OK);
                // The content is four fifths of the display width and as tall as its text needs.
                dialog.setContentView(inflate, new LinearLayout.LayoutParams(DisplayHelper.getDisplay(HostManager.getInstance().getContext()).getWidth() * 4 / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
                tvSure.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
                tvContent.setText(showString);
                dialog.show();
            }
        });
    }

    public void addAmount(int i) {
        amount += i;
        // The first key stores the in-memory total. The second key accumulates i onto whatever
        // loadAmount currently reads.
        prefs.edit().putInt(Base64DecryptUtils.decrypt(new byte[]{}, 121), getAmount()).apply();
        prefs.edit().putInt(Base64DecryptUtils.decrypt(new byte[]{}, 99), loadAmount() + i).apply();
    }

    public int getAmount() {
        return amount;
    }

    public int loadAmount() {
        return prefs.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 143), 0);
    }

    /**
     * Clears the stored amount when the month differs from the one of the stored timestamp.
     */
    public void resetIfNewMonth() {
        Calendar calendar = Calendar.getInstance();
        long currentTimeMillis = System.currentTimeMillis();
        calendar.setTimeInMillis(currentTimeMillis);
        // Field 2 is Calendar.MONTH. Only the month field is compared.
        int i = calendar.get(2);
        // When no timestamp is stored, the default is now, so the months match and nothing is
        // reset.
        calendar.setTimeInMillis(prefs.getLong(HexDecryptUtils.decrypt(new byte[]{}, 163), currentTimeMillis));
        if (i != calendar.get(2)) {
            prefs.edit().putInt(Base64DecryptUtils.decrypt(new byte[]{}, 222), 0).apply();
            amount = 0;
        }
    }

    public void init(String string) {
        // Mode 0 opens the file as private to the app.
        prefs = AdInfo.getInstance().getApplication().getApplicationContext().getSharedPreferences(string, 0);
        amount = prefs.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 0), 0);
        resetIfNewMonth();
    }
}
