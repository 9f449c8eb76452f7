package app.module.module.module.module.lifecycle;

// Told when a screen of the app comes to the front (true) or leaves it (false).
public interface StateListener {

    void onResult(boolean resumed);
}
