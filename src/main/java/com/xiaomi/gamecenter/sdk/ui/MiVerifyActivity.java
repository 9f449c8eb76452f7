package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.anti.MiAntiSDK;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.thread.AppExecutors;
import com.xiaomi.gamecenter.sdk.verifyid.VerifyID;

// The real-name screen: the player gives name and id number, VerifyIdTask sends them; closing it
// answers the pending check.
public class MiVerifyActivity extends Activity {
    public static final String EXTRA_REQUEST = "verify_request";

    EditText nameEdit;
    EditText idNumberEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        nameEdit = new EditText(this);
        idNumberEdit = new EditText(this);
        nameEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        idNumberEdit.setOnFocusChangeListener(new FocusChangeListener(this));
        Button submit = new Button(this);
        submit.setText(android.R.string.ok);
        submit.setOnClickListener(v -> AppExecutors.getInstance().getWorkExecutor().execute(new VerifyIdTask(this)));
        layout.addView(nameEdit);
        layout.addView(idNumberEdit);
        layout.addView(submit);
        setContentView(layout);
    }

    /** Closed, verified or not: the pending check hears the outcome (a verified one has been heard already). */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            VerifyID.onVerified(MiAntiSDK.getUserInfo() != null && MiAntiSDK.getUserInfo().isVerified());
        }
    }

    private static MiAccountInfo account() {
        return MiCommplatform.getInstance().getMiAppInfo().getAccount();
    }

    public static String getVerifyAccount(MiVerifyActivity activity) {
        return account() == null ? "" : account().getNikename();
    }

    public static long getVerifyUid(MiVerifyActivity activity) {
        try {
            return Long.parseLong(account().getUid());
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVerifyName(MiVerifyActivity activity) {
        return activity.nameEdit.getText().toString();
    }

    public static String getVerifyIdNumber(MiVerifyActivity activity) {
        return activity.idNumberEdit.getText().toString();
    }
}
