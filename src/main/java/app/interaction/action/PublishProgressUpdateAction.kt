/*
 * Store action carrying publish progress as a bare Int, with no range check.
 */
package app.interaction.action

import app.store.Action

data class PublishProgressUpdateAction(val progress: Int) : Action
