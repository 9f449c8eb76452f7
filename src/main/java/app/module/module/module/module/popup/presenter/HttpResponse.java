/*
 * Builds and shows a popup view for a Parser on the current activity, and forwards its open and
 * cancel clicks and its window attach and detach events to the caller's Callback. The shown popup
 * is kept in closeAd so that dismiss can close it later. The constructor registers each instance
 * with StateNotifier, so a resumed result passed to onResult also closes the popup.
 */
package app.module.module.module.module.popup.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.activate.view.ActivatePopupStyleViewB;

import app.module.module.module.module.lifecycle.ActivityHolder;
import app.module.module.module.module.lifecycle.StateListener;
import app.module.module.module.module.lifecycle.StateNotifier;
import app.module.module.module.module.popup.Parser;
import app.module.module.module.module.util.ActivityUtils;
import app.module.module.module.module.window.AdEvent2;

public class HttpResponse implements AppHolder, StateListener {


    /**
     * Currently shown popup; null before the first show and after dismiss.
     */
    public AdEvent2 closeAd;


    public HttpResponse() {
        // Registering here means onResult can reach this instance from the moment it is
        // constructed.
        StateNotifier.getInstance().attach(this);
    }

    @Override
    public void onResult(boolean resumed) {
        // Only a resumed state closes the popup; a false result leaves it showing.
        if (resumed) {
            dismiss();
        }
    }


    @Override
    public void dismiss() {
        if (closeAd != null) {
            closeAd.close();
            // Clearing the field makes a second dismiss do nothing rather than close the same
            // popup again.
            closeAd = null;
        }
    }


    public final String buildTitle(Parser adDto) {
        // Puts the ad title, or nothing when it is null or empty, between two decoded prefix
        // pieces and two decoded suffix pieces.
        return new StringBuilder(Base64DecryptUtils.decrypt(new byte[]{}, 40))
                .append(Base64DecryptUtils.decrypt(new byte[]{}, 23))
                .append(TextUtils.isEmpty(adDto.getTitle()) ? "" : adDto.getTitle())
                .append(HexDecryptUtils.decrypt(new byte[]{}, 3))
                .append(HexDecryptUtils.decrypt(new byte[]{}, 135))
                .toString();
    }


    @Override
    public void closeAd(final Parser adDto, final AppHolder.Callback callback) {
        Activity activity = ActivityHolder.marketType().getActivity();
        // the popup is only shown on a present and usable activity
        if (activity == null || ActivityUtils.isUnavailable(activity)) {
            return;
        }
        ActivatePopupStyleViewB view = ActivatePopupStyleViewB.a(activity);
        view.setImage(adDto.getImage());
        view.setTitle(buildTitle(adDto));
        view.setClickOpenBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional: every listener checks it for null, so the popup still
                // works without one.
                if (callback != null) {
                    callback.onOpenClick(v);
                }
            }
        });
        view.setClickCancelBtn(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancelClick(v);
                }
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (callback != null) {
                    callback.onAttached();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (callback != null) {
                    callback.onDetached();
                }
            }
        });
        // The popup is stored before show so that a later dismiss or resume can close it.
        closeAd = AdEvent2.anchorView(view, adDto.getLabel());
        closeAd.show();
    }

}
