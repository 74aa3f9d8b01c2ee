package app.theme

import android.annotation.SuppressLint
import android.content.Context

/**
 * Gives the app's named string key-value stores (SharedPreferences). init must be called with a
 * context before the first store is asked for.
 */
object WidgetStorageManager {
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun getStorage(name: String): WidgetDataStorage =
        WidgetDataStorage(context!!.getSharedPreferences(name, Context.MODE_PRIVATE))

    @JvmStatic
    fun createStorage(name: String): WidgetDataStorage = getStorage(name)

    @JvmStatic
    fun createIconCache(): IconCache = IconCache(getStorage("iconcache"))
}
