/*
 * startGuardedActivity calls onProceed directly when the stored flag is set.
 */
package app.ui2;

public interface DialogCallback {
    void onProceed();

    void onAlreadyShown();
}
