/*
 * Store state holding a single item id, which is an empty string by default.
 */
package app.publish.state

import org.rekotlin.StateType

data class PublishAuditState(
    val itemId:String = ""
):StateType
