package app.media.picker

/**
 * Counts that the server sends as text.
 */
object NumberUtils {
    /**
     * The count [count] raised by [delta]; a missing or unreadable count counts as 0.
     * E.g. updateCount("10", 2) gives "12".
     */
    fun updateCount(count: String?, delta: Int): String {
        val current = count?.trim()?.toLongOrNull() ?: 0L
        return (current + delta).toString()
    }
}
