package app.common.screen;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.common.screen.callback.ScreenCallbacks;

/**
 * An activity or screen that hosts a screen's content: its state, callbacks and settings.
 */
public interface ScreenHost {
    ScreenState getConfig();

    ScreenCallbacks getCallbacks();

    ScreenSettings getPreferences();

    AppCompatActivity getActivity();

    Context getContext();
}
