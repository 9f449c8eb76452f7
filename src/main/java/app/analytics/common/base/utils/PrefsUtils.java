/*
 * Another name in this package for the core preferences store's static methods.
 */
package app.analytics.common.base.utils;

public class PrefsUtils extends app.core.base.common.util.PrefsStore {
}
