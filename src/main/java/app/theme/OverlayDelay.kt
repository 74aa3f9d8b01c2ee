package app.theme

import android.os.SystemClock

import kotlinx.coroutines.delay

/**
 * Keeps a waiting overlay up for at least [minimumMillis] from its creation, so it does not flicker.
 */
class OverlayDelay(private val minimumMillis: Long = 500) {
    private val shownAt = SystemClock.uptimeMillis()

    suspend fun awaitEnd() {
        delay(minimumMillis - (SystemClock.uptimeMillis() - shownAt))
    }
}
