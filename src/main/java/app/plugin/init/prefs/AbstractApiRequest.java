package app.plugin.init.prefs;

import android.content.Context;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.plugin.core.service.storage.PrefsStore;

public class AbstractApiRequest {
    public static AbstractApiRequest getInstance(Context context) {
        if (instance == null) {

            instance = new AbstractApiRequest();
        }
        return instance;
    }

    public void setToken(String token) {
        PrefsStore.putString(Base64DecryptUtils.decrypt(new byte[] {}, 227), "" + token);
    }

    public String getToken() {
        return PrefsStore.getString(HexDecryptUtils.decrypt(new byte[] {}, 99), "");
    }

    public void setName(String name) {
        PrefsStore.putString(HexDecryptUtils.decrypt(new byte[] {}, 52), "" + name);
    }

    public String getName() {
        return PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[] {}, 177), "");
    }

    public void setCount(int count) {
        PrefsStore.putString(Base64DecryptUtils.decrypt(new byte[] {}, 115), "" + count);
    }

    public static AbstractApiRequest instance;
}
