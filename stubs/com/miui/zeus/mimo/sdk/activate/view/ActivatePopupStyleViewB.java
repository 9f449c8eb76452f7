// Stand-in for the vendor ad SDK's "activate app" popup view: a plain text line with open and cancel buttons.
package com.miui.zeus.mimo.sdk.activate.view;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivatePopupStyleViewB extends LinearLayout {

    public final TextView title;
    public final Button open;
    public final Button cancel;
    public String image;

    public ActivatePopupStyleViewB(Context context) {
        super(context);
        title = new TextView(context);
        open = new Button(context);
        cancel = new Button(context);
        addView(title);
        addView(open);
        addView(cancel);
    }

    public static ActivatePopupStyleViewB a(Activity activity) {
        return new ActivatePopupStyleViewB(activity);
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setClickOpenBtn(OnClickListener listener) {
        open.setOnClickListener(listener);
    }

    public void setClickCancelBtn(OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }
}
