/*
 * Rekotlin Action carrying one video path string to the store's reducers.
 */
package app.interaction.action

import org.rekotlin.Action

data class PublishVideoSaveUpdateAction(val videoPath : String) : Action
