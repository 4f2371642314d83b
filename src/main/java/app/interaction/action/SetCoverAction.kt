package app.interaction.action

import t.i.a_2

/**
 * Equality follows imageUri, which is held as a plain string.
 */
data class SetCoverAction(val imageUri: String) : a_2
