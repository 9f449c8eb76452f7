package ad.core.support.holder.config;

import android.content.res.Configuration;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The game's screen orientation as the ad adapters count it: 0 landscape, 1 portrait.
public class ConfigHolder {
    private static final ConfigHolder INSTANCE = new ConfigHolder();

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public int getOrientation() {
        return Bootstrapper.getDefault().application.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE ? 0 : 1;
    }
}
