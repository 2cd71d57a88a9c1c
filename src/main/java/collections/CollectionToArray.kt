/*
 * Copies a collection's elements into an array, using the reported size only as a first guess and
 * following the iterator for the real count, so the result holds exactly the elements iterated
 * even if the size was stale. Both methods run the same loop: fill, grow by about half when full
 * and more elements remain, and trim when the iterator ends early. toArrayWithTarget reuses the
 * caller's array when it is large enough.
 */
package collections

internal object CollectionToArray {
    /**
     * One shared zero-length array is returned for every empty collection, instead of a new one
     * each time.
     */
    private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        // The size may be stale, so an iterator with nothing to give also yields the empty result.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var i = 0
        var result: Array<Any?> = arrayOfNulls<Any?>(size)
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about 1.5x: with i = 10, 31 ushr 1 = 15. ushr treats a wrapped product
                // as unsigned, and the capped branch runs only when the result is still no larger
                // than i.
                var newCapacity = (i * 3 + 1) ushr 1
                if (newCapacity <= i) {
                    // overflow
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newCapacity)
            } else if (!iterator.hasNext()) {
                // Fewer elements arrived than the size promised, so the array is trimmed: size 5
                // with 3 elements gives a length-3 copy.
                return result.copyOf(i)
            }
        }
    }

    fun toArrayWithTarget(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // A null at index 0 makes the caller's array show no elements.
            if (array.isNotEmpty())
                array[0] = null
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty())
                array[0] = null
            return array
        }
        var i = 0
        // The caller's array is reused when it fits the reported size; otherwise reflection
        // creates an array of the same component type, so a typed array comes back with that type.
        var result: Array<Any?> = if (size <= array.size) array else java.lang.reflect.Array.newInstance((array::class.java).getComponentType(), size) as Array<Any?>
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                var newCapacity = (i * 3 + 1) ushr 1
                if (newCapacity <= i) {
                    // overflow
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    newCapacity = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newCapacity)
            }
            else if (!iterator.hasNext()) {
                // A newly created array is trimmed to the count; the caller's own array is kept
                // and gets a null after the last element, e.g. 2 elements into a length-5 array
                // leaves index 2 null.
                if (result !== array)
                    return result.copyOf(i)

                array[i] = null
                return array
            }
        }
    }
}
