package app.base.base.config;

import app.route.AppGlobals;
import app.ui2.DialogPrefs;

// Whether the player accepted the privacy agreement (the agreement screen's flag).
public final class AgreementState {

    public static boolean isAgreed() {
        return DialogPrefs.getInstance(AppGlobals.getAppContext()).isFlagSet();
    }
}
