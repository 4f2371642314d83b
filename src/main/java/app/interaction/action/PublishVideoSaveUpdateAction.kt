package app.interaction.action

import t.i.a_2

/**
 * Equality and hashCode depend only on videoPath.
 */
data class PublishVideoSaveUpdateAction(val videoPath : String) : a_2
