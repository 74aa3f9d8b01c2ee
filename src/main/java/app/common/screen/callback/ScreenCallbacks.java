package app.common.screen.callback;

/** What a hosted screen reports to its host. */
public interface ScreenCallbacks {
}
