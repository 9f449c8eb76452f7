package app.core.util.context.holder;

import android.app.Application;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// The application that the mediation adapters work in: the one the start ran with.
public class AdModel {
    private static final AdModel INSTANCE = new AdModel();

    public static AdModel getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Bootstrapper.getDefault().application;
    }
}
