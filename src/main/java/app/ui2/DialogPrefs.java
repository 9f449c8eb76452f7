package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.pelrirel.PelriRelActivity;

import java.lang.ref.WeakReference;

public class DialogPrefs {
    public static DialogPrefs instance;
    public WeakReference<Context> contextRef;

    public DialogPrefs(Context c) {
        contextRef = new WeakReference<>(c);
    }

    public static DialogPrefs getInstance(Context c) {
        if (instance == null) instance = new DialogPrefs(c.getApplicationContext());
        return instance;
    }

    public DialogCallback callback;

    // Shows the tips screen while the stored flag is unset; otherwise proceeds right away.
    public static void startGuardedActivity(@NonNull Activity activity, int status, @NonNull DialogCallback callback) {
        if (!getInstance(activity).isFlagSet()) {
            getInstance(activity).callback = callback;
            Intent i = new Intent(activity, PelriRelActivity.class);
            i.putExtra(HexDecryptUtils.decrypt(new byte[]{}, 174), status);
            activity.startActivity(i);
        } else {
            callback.onProceed();
        }
    }

    public static int dpToPx(Context c, float f) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return (int) (f * dm.density + 0.5F);
    }

    public void resetFlag() {
        if (contextRef.get() != null) {
            SharedPreferences.Editor editor = contextRef.get().getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 178), 0).edit();
            editor.putBoolean(Base64DecryptUtils.decrypt(new byte[]{}, 237), false);
            editor.commit();
        }
    }

    public boolean isFlagSet() {
        if (contextRef.get() != null)
            return contextRef.get().getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 255), 0).getBoolean(Base64DecryptUtils.decrypt(new byte[]{}, 224), false);
        return false;
    }

    public void setFlag() {
        if (contextRef.get() != null) {
            SharedPreferences.Editor editor = contextRef.get().getSharedPreferences(Base64DecryptUtils.decrypt(new byte[]{}, 141), 0).edit();
            editor.putBoolean(HexDecryptUtils.decrypt(new byte[]{}, 163), true);
            editor.commit();
        }
    }
}
