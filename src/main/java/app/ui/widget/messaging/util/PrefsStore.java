/*
 * Names the base settings store in this package, adding nothing to it.
 */
package app.ui.widget.messaging.util;

public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
