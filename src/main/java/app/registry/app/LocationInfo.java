package app.registry.app;

// One of the shared objects that app.registry.HttpResponse collects.
public class LocationInfo {
}
