package app.publish.state

import t.i.e_2

/**
 * Holds a single item id and starts as an empty string.
 */
data class FeedSetTopState(
    val refreshItemId: String = "",
): e_2
