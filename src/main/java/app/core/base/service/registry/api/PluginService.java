package app.core.base.service.registry.api;

// A service type that a registry keys its implementations by.
public interface PluginService {
}
