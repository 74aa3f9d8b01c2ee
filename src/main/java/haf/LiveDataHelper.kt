package haf

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

/**
 * Maps a [LiveData] through a [Mapper]; Java can't pass an androidx Function to
 * Transformations.map from lifecycle 2.6 on, so the mapper is wrapped in a Kotlin lambda here.
 */
object LiveDataHelper {
    @JvmStatic
    fun <T, R> map(input: LiveData<T>, mapper: Mapper<T, R>): LiveData<R> = input.map { mapper.apply(it) }
}
