package app.core.sdk.device.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.core.shared.base.sdk.bootstrap.Bootstrapper;

// What the app may use to tell the device: the phone-state permission and its own signature.
public class AppHolder {

    private static final AppHolder INSTANCE = new AppHolder();

    public static AppHolder getInfo() {
        return INSTANCE;
    }

    public boolean hasDeviceFlag() {
        Context context = Bootstrapper.getDefault().application;
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    // The app's first signing signature, null when none can be read.
    public Object getSignature() {
        Context context = Bootstrapper.getDefault().application;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures == null || info.signatures.length == 0 ? null : info.signatures[0];
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
