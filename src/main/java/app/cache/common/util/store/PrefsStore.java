/*
 * Makes the core preferences store's static methods available under this package's name.
 */
package app.cache.common.util.store;

public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
