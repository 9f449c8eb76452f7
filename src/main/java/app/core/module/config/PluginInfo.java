package app.core.module.config;

import app.core.ui.widget.messaging.model.singleton.UnusedPlaceholder;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class PluginInfo implements UnusedPlaceholder {

    public String name;

    public String value;

    @Override
    public String toString() {
        return Base64DecryptUtils.decrypt(new byte[]{}, 7) + this.value + "\'" + HexDecryptUtils.decrypt(new byte[]{}, 201) + this.name + "\'}";
    }

    public void setName(String name) {
        this.value = name;
    }

    public void setValue(String value) {
        this.name = value;
    }

}
