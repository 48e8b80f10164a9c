package channel

import java.util.Collections

/**
 * Shifts the items of a list from index `from` to its end by one place, in place (also through a
 * subList view).
 */
object ListShifter {
    /** The last item moves to `from`, the ones from `from` on move one place right. */
    fun <T> rotateRight(from: Int, list: MutableList<T>) = Collections.rotate(list.subList(from, list.size), 1)

    /** The item at `from` moves to the end, the ones after it move one place left. */
    fun <T> rotateLeft(from: Int, list: MutableList<T>) = Collections.rotate(list.subList(from, list.size), -1)
}
