package app.util.core.sdk.common;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

// Tells whether the app ships an asset of the given name.
public final class AdManager2 {

    public static boolean PROXY_NAME(String assetName, Context context) {
        try {
            InputStream in = context.getAssets().open(assetName);
            in.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
