/*
 * Removes repeated entries from lists, keeping the first occurrence and the original order.
 */
package app.feedback.ui

import com.velbeno.gifshow.models.QMedia

object ListDeduplicator {
    /**
     * Duplicates are found by calling contains on the growing result, so equality decides what
     * counts as a duplicate and the cost grows quadratically; for example, [a, b, a, c] becomes
     * [a, b, c].
     */
    fun dedupeStrings(source: List<String>): List<String> {
        val result = java.util.ArrayList<String>()
        source.forEach {
            if (!result.contains(it)) {
                result.add(it)
            }
        }
        return result
    }

    fun dedupeMedia(source: ArrayList<QMedia>): ArrayList<QMedia> {
        val result = ArrayList<QMedia>()
        source.forEach {
            if (!result.contains(it)) {
                result.add(it)
            }
        }
        return result
    }
}
