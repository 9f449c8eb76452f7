package app.plugin.init.prefs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.widget.Toast;

import com.jh.jrdzz.mi.R;

// Base of the real-name screens: the form's checks shown after a pause, the progress dialog, messages.
public class BaseActivity extends Activity {

    // Who waits for an account to finish its real-name registration.
    public static final Registrations lastTimestamp = new Registrations();

    public Handler closeAd;
    public ProgressDialog adInfo;
    // The ID-number check's answer for what was typed so far.
    public String normalizedName = "";

    public Runnable accountCheck = new Runnable() {
        @Override
        public void run() {
            showMessage(getString(R.string.realname_account_check));
        }
    };

    public Runnable passwordCheck = new Runnable() {
        @Override
        public void run() {
            showMessage(getString(R.string.realname_password_check));
        }
    };

    public Runnable idCheck = new Runnable() {
        @Override
        public void run() {
            showMessage(normalizedName);
        }
    };

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public static class Registrations {

        public String account;

        public void release(String account) {
            this.account = account;
        }
    }
}
