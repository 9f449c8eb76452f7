/*
 * Exposes the base PrefsStore in this package without adding anything.
 */
package app.core.services.tracking.util;

public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
