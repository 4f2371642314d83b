package app.publish.state

import org.rekotlin.StateType

/**
 * 二次编辑状态
 */
data class PublisherReeditState(
    val reEdit: Boolean = false
): StateType
