package app.analytics.common.base.singleton;

import app.ui.widget.messaging.singleton.ServiceLocator;

// An object kept once per class (getInstance(Class) of ServiceLocator).
public abstract class SingletonBase extends ServiceLocator {
}
