package app.publish.state

import t.i.e_2

/**
 * imageUri has a default, so this state builds without arguments.
 */
data class SetCoverState(
    val imageUri:String=""
): e_2
