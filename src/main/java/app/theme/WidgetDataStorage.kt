/*
 * Wraps SharedPreferences; writes use apply, so they are visible at once and reach disk in the
 * background.
 */
package app.theme

import android.content.SharedPreferences

/**
 * A string key-value store.
 */
class WidgetDataStorage(private val preferences: SharedPreferences) {
    fun keys(): Set<String> = preferences.all.keys

    fun get(key: String): String? = preferences.getString(key, null)

    /**
     * A null value removes the key.
     */
    fun put(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
