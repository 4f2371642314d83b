package app.interaction.action

import t.i.a_2

/**
 * Leaving out the argument gives reEdit = false.
 */
data class PublisherReeditAction(val reEdit : Boolean = false) : a_2
