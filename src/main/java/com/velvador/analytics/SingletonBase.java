package com.velvador.analytics;

import app.ui.widget.messaging.singleton.ServiceLocator;

// One cached instance per class, as ServiceLocator keeps them.
public abstract class SingletonBase extends ServiceLocator {
}
