package de.talnolor.ui.utils

import android.os.Build
import androidx.appcompat.app.AppCompatDelegate

/**
 * Lets the app follow the system's dark mode where the system has one (Android 10 on).
 */
fun setDarkmodeIfAvailable() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
        AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    ) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
