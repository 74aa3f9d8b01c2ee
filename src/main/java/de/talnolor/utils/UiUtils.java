/*
 * Shows toasts: one from a string resource with the caller's duration, and one from text that
 * always shows long.
 */
package de.talnolor.utils;

import android.content.Context;
import android.widget.Toast;

public final class UiUtils {
    private UiUtils() {
    }

    public static void showToast(Context context, int textId, int duration) {
        Toast.makeText(context, textId, duration).show();
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
