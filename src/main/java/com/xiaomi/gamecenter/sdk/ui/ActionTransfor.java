package com.xiaomi.gamecenter.sdk.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.xiaomi.gamecenter.sdk.LoginActionCallback;
import com.xiaomi.gamecenter.sdk.SdkInfo;

// A see-through screen that carries one action of the SDK (its key is the intent's action) to the
// service app's screen for it, and hands that screen's answer to the action's callback.
public class ActionTransfor extends Activity {
    static final int REQUEST_ACTION = 1;

    /** What an action asks with and what it answers. */
    public static class DataAction {
        public final Bundle bundle = new Bundle();
        public int errorCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = getIntent().getAction();
        ActionTransferUtils.Pending pending = ActionTransferUtils.get(key);
        if (pending == null) {
            finish();
            return;
        }
        Intent intent = new Intent(key).setPackage(SdkInfo.targetPackage);
        intent.putExtras(pending.action.bundle);
        startActivityForResult(intent, REQUEST_ACTION);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActionTransferUtils.Pending pending = ActionTransferUtils.remove(getIntent().getAction());
        if (pending != null) {
            LoginActionCallback callback = pending.callback;
            callback.onResult(resultCode, data == null ? null : data.getExtras());
        }
        finish();
    }
}
