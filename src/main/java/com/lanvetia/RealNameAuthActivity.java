/*
 * Collects account, password, password confirmation and ID number for a registration screen, then
 * submits them through AppHolder. onCreate binds the views and creates the closeAd Handler, and
 * bindWatchers must run after that because every listener uses both. Three text watchers each
 * cancel and reschedule a delayed check as the user types, and the ID watcher also stores the
 * validator's result in normalizedName. Pressing the login button runs submitRegistration, which
 * re-validates everything, shows a progress dialog and handles the asynchronous result back on the
 * handler's thread.
 */
package com.lanvetia;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import app.plugin.init.prefs.IdCardValidator;
import app.plugin.init.prefs.AppHolder;
import app.plugin.init.prefs.BaseActivity;

public class RealNameAuthActivity extends BaseActivity {
    public String logTag = Base64DecryptUtils.decrypt(new byte[]{}, 178);

    public ImageView backButton;

    public EditText accountInput;

    public EditText idNumberInput;

    public EditText passwordInput;

    public EditText confirmPasswordInput;

    public ImageView loginButton;

    /**
     * Static accessor that hands out the password field of the given instance.
     */
    public static EditText getPasswordInput(RealNameAuthActivity realNameAuthActivity) {
        return realNameAuthActivity.passwordInput;
    }

    public static String getLogTag(RealNameAuthActivity realNameAuthActivity) {
        return realNameAuthActivity.logTag;
    }

    /**
     * Static entry point used by the login button's listener to run submitRegistration on the
     * given instance.
     */
    public static void triggerSubmit(RealNameAuthActivity realNameAuthActivity) {
        realNameAuthActivity.submitRegistration();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.zhs);
        this.backButton = (ImageView) findViewById(R.id.f60);
        this.accountInput = (EditText) findViewById(R.id.ths);
        this.passwordInput = (EditText) findViewById(R.id.t_o);
        this.confirmPasswordInput = (EditText) findViewById(R.id.qx4);
        this.idNumberInput = (EditText) findViewById(R.id.xsm);
        this.loginButton = (ImageView) findViewById(R.id.tv_realname_login);
        // Created here on the thread that runs onCreate, so callbacks posted to it later run there
        // rather than on the thread that delivers the registration result.
        this.closeAd = new Handler();
        // Must follow the findViewById calls and the Handler creation, since the listeners
        // dereference those fields.
        bindWatchers();
    }

    /**
     * Checks are ordered and stop at the first failure with one message: empty account, password,
     * confirmation or ID, then the account must contain a decoded substring, then the trimmed
     * passwords must match, and finally normalizedName must equal a decoded constant.
     */
    public final void submitRegistration() {
        String trim = this.accountInput.getText().toString().trim();
        if (trim.length() == 0) {
            showMessage(Base64DecryptUtils.decrypt(new byte[]{}, 200));
            return;
        }
        String trim2 = this.passwordInput.getText().toString().trim();
        if (trim2.length() == 0) {
            showMessage(HexDecryptUtils.decrypt(new byte[]{}, 236));
            return;
        }
        String trim3 = this.confirmPasswordInput.getText().toString().trim();
        if (trim3.length() == 0) {
            showMessage(HexDecryptUtils.decrypt(new byte[]{}, 152));
            return;
        }
        String trim4 = this.idNumberInput.getText().toString().trim();
        if (trim4.length() == 0) {
            showMessage(Base64DecryptUtils.decrypt(new byte[]{}, 162));
        } else if (!trim.contains(HexDecryptUtils.decrypt(new byte[]{}, 64))) {
            showMessage(Base64DecryptUtils.decrypt(new byte[]{}, 21));
        } else if (!trim2.equals(trim3)) {
            showMessage(Base64DecryptUtils.decrypt(new byte[]{}, 202));
        } else if (!this.normalizedName.equals(HexDecryptUtils.decrypt(new byte[]{}, 212))) {
            // The validator's result string is itself shown as the message when it is not the
            // expected value.
            showMessage(this.normalizedName);
        } else {
            this.adInfo = ProgressDialog.show(this, "", HexDecryptUtils.decrypt(new byte[]{}, 110));
            // Passes the trimmed account, password and ID. The confirmation is not sent, since it
            // was only compared above.
            AppHolder.startTime().register(trim, trim2, trim4, new AppHolder.ResultCallback() {
                @Override
                public void onResult(final int code, final String message, int i) {
                    // The result may arrive on another thread, so the dialog and messages are
                    // handled through closeAd.
                    RealNameAuthActivity.this.closeAd.post(new Runnable() {
                        @Override
                        public void run() {
                            RealNameAuthActivity.this.adInfo.dismiss();
                            // Code 0 is treated as success. Any other code shows a decoded prefix
                            // followed by the returned message.
                            if (code == 0) {
                                RealNameAuthActivity.this.showMessage(Base64DecryptUtils.decrypt(new byte[]{}, 26));
                                // The screen closes one second after the success message. Before
                                // it closes, the trimmed account is passed to
                                // lastTimestamp.release.
                                RealNameAuthActivity.this.closeAd.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        BaseActivity.lastTimestamp.release(trim);
                                        RealNameAuthActivity.this.finish();
                                    }
                                }, 1000);
                                return;
                            }
                            RealNameAuthActivity.this.showMessage(HexDecryptUtils.decrypt(new byte[]{}, 59) + message);
                        }
                    });
                }
            });
        }
    }

    public final void bindWatchers() {
        this.accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i(RealNameAuthActivity.this.logTag, HexDecryptUtils.decrypt(new byte[]{}, 101) + editable.toString().trim());
                // Each edit cancels the pending account check, so it fires only after 3000 ms
                // without typing. It is rescheduled only while the text lacks the decoded
                // substring.
                RealNameAuthActivity.this.closeAd.removeCallbacks(RealNameAuthActivity.this.accountCheck);
                if (!editable.toString().trim().contains(HexDecryptUtils.decrypt(new byte[]{}, 249))) {
                    RealNameAuthActivity.this.closeAd.postDelayed(RealNameAuthActivity.this.accountCheck, 3000);
                }
            }
        });
        this.confirmPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RealNameAuthActivity.this.closeAd.removeCallbacks(RealNameAuthActivity.this.passwordCheck);
                // Compares the untrimmed fields, unlike submitRegistration, so trailing spaces can
                // trigger the delayed mismatch check even when submission would succeed.
                if (!RealNameAuthActivity.this.passwordInput.getText().toString().equals(editable.toString())) {
                    RealNameAuthActivity.this.closeAd.postDelayed(RealNameAuthActivity.this.passwordCheck, 3000);
                }
            }
        });
        this.idNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                RealNameAuthActivity.this.closeAd.removeCallbacks(RealNameAuthActivity.this.idCheck);
                // Recomputed on every edit, so normalizedName always reflects the latest ID text
                // that submitRegistration later compares.
                RealNameAuthActivity.this.normalizedName = IdCardValidator.validateIdNumber(editable.toString().trim());
                if (!RealNameAuthActivity.this.normalizedName.equals(HexDecryptUtils.decrypt(new byte[]{}, 19))) {
                    RealNameAuthActivity.this.closeAd.postDelayed(RealNameAuthActivity.this.idCheck, 3000);
                }
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fade-in starts, but finish() is called at once without waiting for the 300
                // ms animation.
                ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300).start();
                RealNameAuthActivity.this.finish();
            }
        });
        this.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300).start();
                // The same fade-in plays while submission begins, and submitRegistration does the
                // validation immediately.
                RealNameAuthActivity.triggerSubmit(RealNameAuthActivity.this);
            }
        });
    }
}
