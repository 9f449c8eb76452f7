package app.ui.widget.messaging.base;

import app.ui.widget.messaging.singleton.ServiceLocator;

// One cached instance per class, as ServiceLocator keeps them.
public abstract class BaseSingleton extends ServiceLocator {
}
