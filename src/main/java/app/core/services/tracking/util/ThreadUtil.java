/*
 * Inherits runOnMainThread from the sdk base Logger3 without adding anything.
 */
package app.core.services.tracking.util;

public class ThreadUtil extends app.core.sdk.base.util.Logger3 {
}
