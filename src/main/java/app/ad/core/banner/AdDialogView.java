package app.ad.core.banner;

// An opened ad's caller that the ad manager makes for a request.
public abstract class AdDialogView implements AdViewCallback {
}
