package app.common.screen;

/** The stored settings of a hosted screen. */
public interface ScreenSettings {
}
