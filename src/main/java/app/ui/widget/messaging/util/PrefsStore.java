package app.ui.widget.messaging.util;

// This module's settings: the app's shared key-value settings.
public class PrefsStore extends app.util.core.sdk.common.PrefsStore {
}
