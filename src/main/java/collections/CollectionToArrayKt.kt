/*
 * Copies a collection's elements into an array without trusting its reported size. Reading stops
 * when the iterator runs out, and the array grows if more elements arrive than size promised. The
 * first overload always allocates its own array. The second fills the caller's array when it is
 * big enough; otherwise it allocates a new array of the same component type.
 */
package collections

import java.util.Arrays

private val EMPTY_ARRAY = arrayOf<Any?>()

internal fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY_ARRAY
    val iterator = iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection holds more elements than its size reported: grow by about a half
            var newSize = (index * 3 + 1) ushr 1
            // Example: index 10 gives (31 ushr 1) = 15. If index*3+1 overflows, newSize is not
            // larger than index, so it is capped; once index is already at the cap,
            // OutOfMemoryError is thrown instead.
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements came than size reported, so the array is trimmed to the count
            // actually read.
            return Arrays.copyOf(result, index)
        }
    }
}

@Suppress("UNCHECKED_CAST")
internal fun Collection<*>.toArray(array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = size
    if (size == 0) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var result: Array<Any?> = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // The collection holds more elements than its size reported: grow by about a half
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= 2147483645) throw OutOfMemoryError()
                newSize = 2147483645
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // The caller's array had spare room, so a null right after the last copied element
                // marks where the elements end.
                array[index] = null
                return array
            }
            return Arrays.copyOf(result, index)
        }
    }
}
