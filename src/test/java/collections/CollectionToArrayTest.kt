/*
 * Checks CollectionToArray's two conversions against normal collections and against ones whose
 * size disagrees with their iterator. The results are expected to be sized by what the iterator
 * yields.
 */
package collections

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CollectionToArrayTest {

    /** A collection whose size() says one thing while its iterator yields another. */
    private class Lying(private val claimed: Int, private val items: List<Any?>) : AbstractCollection<Any?>() {
        override val size get() = claimed
        override fun iterator() = items.iterator()
    }

    @Test
    fun toArrayCopiesGrowsAndTrims() {
        assertSame(CollectionToArray.toArray(emptyList<Any>()), CollectionToArray.toArray(setOf<Any>()))
        // An empty iteration gives the shared empty array even when size claims 2.
        assertSame(CollectionToArray.toArray(emptyList<Any>()), CollectionToArray.toArray(Lying(2, emptyList())))
        assertArrayEquals(arrayOf<Any?>("a", "b"), CollectionToArray.toArray(listOf("a", "b")))
        // Size claims 2 but four elements come out, and the result grows to hold all four.
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4), CollectionToArray.toArray(Lying(2, listOf(1, 2, 3, 4))))
        assertArrayEquals(arrayOf<Any?>(1), CollectionToArray.toArray(Lying(3, listOf(1))))
    }

    @Test
    fun toArrayWithTargetReusesTheCallersArrayAndMarksTheEnd() {
        val target = arrayOf<Any?>("x", "x", "x")
        assertSame(target, CollectionToArray.toArrayWithTarget(listOf("a"), target))
        // One element is written, the next slot is set to null to mark the end, and the third slot
        // keeps its x.
        assertArrayEquals(arrayOf<Any?>("a", null, "x"), target)

        assertSame(target, CollectionToArray.toArrayWithTarget(emptyList<Any>(), target))
        assertNull(target[0])

        // The runtime array is a String[] typed as Array<Any?>, so the test can check that a grown
        // array keeps the target's component type.
        @Suppress("UNCHECKED_CAST")
        val small = arrayOfNulls<String>(1) as Array<Any?>
        val grown = CollectionToArray.toArrayWithTarget(listOf("a", "b"), small)
        assertEquals(String::class.java, grown.javaClass.componentType)
        assertArrayEquals(arrayOf<Any?>("a", "b"), grown)
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), CollectionToArray.toArrayWithTarget(Lying(1, listOf(1, 2, 3)), arrayOfNulls(0)))
        assertArrayEquals(arrayOf<Any?>(1), CollectionToArray.toArrayWithTarget(Lying(3, listOf(1)), arrayOfNulls(2)).copyOf(1))
    }
}
