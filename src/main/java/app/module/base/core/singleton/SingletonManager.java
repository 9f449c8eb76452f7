package app.module.base.core.singleton;

import app.ui.widget.messaging.singleton.ServiceLocator;

// One cached instance per class, as ServiceLocator keeps them.
public abstract class SingletonManager extends ServiceLocator {
}
