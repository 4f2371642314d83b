package app.interaction.action

import t.i.a_2

/**
 * Both fields count for equality, so the same craftId with another sessionId is a different
 * action.
 */
data class PublishingStateUpdateAction(
    val craftId: Long,
    val sessionId: String
) : a_2
