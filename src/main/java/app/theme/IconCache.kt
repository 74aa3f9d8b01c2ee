package app.theme

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

import java.io.ByteArrayOutputStream

/**
 * Icons kept by index (from 1) in a store, as PNG. When more than [CAPACITY] icons are kept, the
 * one used least recently goes; put and touch count as use.
 */
class IconCache(private val store: WidgetDataStorage) {
    fun get(index: Int): Bitmap? {
        val data = store.get(Integer.toHexString(index)) ?: return null
        val bytes = Base64.decode(data, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    fun put(icon: Bitmap): Int {
        val index = (store.get(KEY_LAST)?.toIntOrNull() ?: 0) + 1
        val png = ByteArrayOutputStream().also { icon.compress(Bitmap.CompressFormat.PNG, 100, it) }
        store.put(KEY_LAST, index.toString())
        store.put(Integer.toHexString(index), Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        touch(index)
        val used = store.keys().filter { it.startsWith(USED) }
        if (used.size > CAPACITY) {
            val oldest = used.minByOrNull { store.get(it)!!.toLong() }!!
            store.remove(oldest)
            store.remove(oldest.removePrefix(USED))
        }
        return index
    }

    fun touch(index: Int) {
        store.put(USED + Integer.toHexString(index), System.nanoTime().toString())
    }

    private companion object {
        const val CAPACITY = 32
        const val KEY_LAST = "last"
        const val USED = "used."
    }
}
