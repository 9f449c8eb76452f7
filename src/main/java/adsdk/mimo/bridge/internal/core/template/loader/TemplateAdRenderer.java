/*
 * Public entry that hands an ad, its container and the interaction listener straight to the
 * inherited loadTemplate, which does the rendering.
 */
package adsdk.mimo.bridge.internal.core.template.loader;

import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.TemplateAd;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import ads.sdk.internal.core.impl.template.controller.TemplateAdController;

/**
 * Shows a loaded template ad: the ad views' TemplateAdController.
 */
public class TemplateAdRenderer extends TemplateAdController {
    public void show(BaseAdInfo adInfo, ViewGroup container, TemplateAd.TemplateAdInteractionListener listener) {
        loadTemplate(adInfo, container, listener);
    }
}
