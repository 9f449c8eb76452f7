package app.core.ui.widget.messaging.model.singleton;

// Marks a plug-in's metadata.
public interface UnusedPlaceholder {
}
