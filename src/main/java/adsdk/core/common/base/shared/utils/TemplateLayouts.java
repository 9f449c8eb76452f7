package adsdk.core.common.base.shared.utils;

// The layout of a banner template, by the template type that the ad names.
public class TemplateLayouts {
    public static int getLayoutId(String templateType) {
        return AdSource.resolve(templateType, "layout");
    }
}
