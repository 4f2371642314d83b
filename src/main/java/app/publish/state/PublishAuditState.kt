package app.publish.state

import t.i.e_2

/**
 * itemId has a default, so this state builds without arguments.
 */
data class PublishAuditState(
    val itemId:String = ""
):e_2
