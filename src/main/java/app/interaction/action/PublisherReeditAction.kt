/*
 * Rekotlin Action with a re-edit flag that defaults to false when omitted.
 */
package app.interaction.action

import org.rekotlin.Action

data class PublisherReeditAction(val reEdit : Boolean = false) : Action
