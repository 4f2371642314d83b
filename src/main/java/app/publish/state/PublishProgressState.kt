package app.publish.state

import t.i.e_2

/**
 * progress has no default, so every instance must supply a value.
 */
data class PublishProgressState (
    val progress:Int
): e_2
