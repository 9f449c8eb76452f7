package app.core.sdk.base.approve;

import app.core.sdk.base.approve.ui.ApproveDialog;

public class ApproveHolder {

    /** The approval dialog last made, shown again on request. */
    public static ApproveDialog currentDialog;
}
