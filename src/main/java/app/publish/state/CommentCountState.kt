package app.publish.state

import t.i.e_2

/**
 * Holds a comment count per item id, stored as a string; it starts empty.
 */
data class CommentCountState(
    val commentCountHash: Map<String, String> = HashMap(),
): e_2
