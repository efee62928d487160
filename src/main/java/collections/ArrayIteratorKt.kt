package collections

/**
 * Creates an [Iterator] for accessing the elements of the given [array].
 */
internal fun <T> iterator(array: Array<T>): Iterator<T> = ArrayIterator(array)
