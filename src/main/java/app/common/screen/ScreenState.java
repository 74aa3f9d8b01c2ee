package app.common.screen;

/** The state of a hosted screen. */
public interface ScreenState {
}
