/*
 * Loads the settings once, at class initialisation, into INSTANCE, which instance also returns.
 * With no config.properties resource the set is empty, and each lookup yields its default unless a
 * system property supplies the value.
 */
package app.theme

import java.util.Properties

/**
 * The app's settings, loaded from config.properties on the class path. A system property of the
 * same name overrides the file's value.
 */
class MainConfig private constructor(@JvmField val properties: ConfigProperties) {
    fun getBoolean(key: String, default: Boolean): Boolean = properties.getBoolean(key, default)

    fun getInt(key: String, default: Int): Int = properties.getInt(key, default)

    fun getString(key: String, default: String?): String? = properties.getString(key, default)

    companion object {
        @JvmField
        val INSTANCE = MainConfig(ConfigProperties(Properties().apply {
            MainConfig::class.java.getResourceAsStream("/config.properties")?.use { load(it) }
        }))

        @JvmStatic
        val instance: MainConfig
            get() = INSTANCE
    }
}

class ConfigProperties(private val values: Properties) {
    fun getString(key: String, default: String?): String? = System.getProperty(key) ?: values.getProperty(key, default)

    /**
     * Falls back to the default when the key is absent or the trimmed text is not a whole number:
     * " 12 " gives 12, and "12a" gives the default.
     */
    fun getInt(key: String, default: Int): Int = getString(key, null)?.trim()?.toIntOrNull() ?: default

    /**
     * Only the exact words true and false count; "TRUE" or "yes" give the default.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = getString(key, null)?.trim()?.toBooleanStrictOrNull() ?: default
}
