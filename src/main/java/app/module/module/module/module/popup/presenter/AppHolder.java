/*
 * Defines how a popup for a Parser is shown and dismissed, with a Callback that receives button
 * clicks and attach or detach events.
 */
package app.module.module.module.module.popup.presenter;

import android.view.View;

import app.module.module.module.module.popup.Parser;

public interface AppHolder {

    void closeAd(Parser adDto, Callback callback);

    void dismiss();


    public interface Callback {

        void onAttached();

        void onDetached();

        void onOpenClick(View v);

        void onCancelClick(View v);

    }

}
