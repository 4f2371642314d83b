/*
 * Rekotlin Action carrying an image URI as a plain, unparsed string.
 */
package app.interaction.action

import org.rekotlin.Action

data class SetCoverAction(val imageUri: String) : Action
