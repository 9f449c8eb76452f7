package app.core.sdk.base.manager;

import app.ui.widget.messaging.singleton.ServiceLocator;

// A manager kept once per class (getInstance(Class) of ServiceLocator).
public abstract class BaseManager extends ServiceLocator {
}
