package channel

/**
 * Moves one item of a list adapter from one position to another; ChannelTouchCallback calls it at
 * each step of a drag.
 */
interface ItemMover {
    fun onMove(a: Int, b: Int)
}
