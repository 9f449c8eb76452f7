/*
 * Names the base settings store in this package, adding nothing to it.
 */
package app.sdk.core.storage.prefs;

public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
