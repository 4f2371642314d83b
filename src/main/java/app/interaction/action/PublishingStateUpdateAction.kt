/*
 * Rekotlin Action pairing a numeric craft id with a session id string.
 */
package app.interaction.action

import org.rekotlin.Action

data class PublishingStateUpdateAction(
    val craftId: Long,
    val sessionId: String
) : Action
