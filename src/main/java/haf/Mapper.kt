package haf

/**
 * A function from one value to another, as [LiveDataHelper.map] applies it.
 */
fun interface Mapper<T, R> {
    fun apply(t: T): R
}
