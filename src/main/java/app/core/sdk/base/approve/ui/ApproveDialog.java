package app.core.sdk.base.approve.ui;

import android.app.Dialog;
import android.content.Context;

// The real-name approval dialog that the channel put up.
public class ApproveDialog extends Dialog {

    public ApproveDialog(Context context) {
        super(context);
    }
}
