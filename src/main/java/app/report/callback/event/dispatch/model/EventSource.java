package app.report.callback.event.dispatch.model;

// Where an ad-close event came from.
public class EventSource {
}
