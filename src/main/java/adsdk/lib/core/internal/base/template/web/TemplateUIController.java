package adsdk.lib.core.internal.base.template.web;

// What an H5 template page tells its controller.
public class TemplateUIController {
    public interface AdEventListener {
        void onClosed();

        void onClicked(String clickArea);

        void onPrivacyClicked();

        void onPermissionClicked();
    }
}
