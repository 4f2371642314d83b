package app.publish.state

import t.i.e_2

/**
 * 二次编辑状态
 */
data class PublisherReeditState(
    val reEdit: Boolean = false
): e_2
