package app.plugin.core.service.storage;

// This module's settings: the app's shared key-value settings.
public class PrefsStore extends app.core.base.common.util.PrefsStore {
}
