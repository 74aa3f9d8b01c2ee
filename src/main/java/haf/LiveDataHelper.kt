package haf

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Maps a [LiveData] through a [Function]; Java can't pass an androidx Function to
 * Transformations.map from lifecycle 2.6 on, so the function is wrapped in a Kotlin lambda here.
 */
object LiveDataHelper {
    @JvmStatic
    fun <T, R> map(input: LiveData<T>, mapper: Function<T, R>): LiveData<R> = input.map { mapper.apply(it) }
}
