/*
 * Exposes the core preferences store's static methods under this package's name.
 */
package app.analytics.base.support.util;

public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
