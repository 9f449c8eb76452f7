package sdk.core.common.base.util;

// This module's settings: the app's shared key-value settings.
public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
