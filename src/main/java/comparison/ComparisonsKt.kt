/*
 * Null-safe comparison that orders nulls first, plus a typed cast of NaturalOrder to Comparator.
 */
package comparison

public fun <T : Comparable<*>?> compareValues(a: T?, b: T?): Int {
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    @Suppress("UNCHECKED_CAST")
    return (a as Comparable<Any?>).compareTo(b)
}

public fun <T : Comparable<*>> naturalOrder(): Comparator<T> = NaturalOrder as Comparator<T>
