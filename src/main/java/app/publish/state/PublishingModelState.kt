package app.publish.state

import org.rekotlin.StateType

/**
 * 发布中的模型状态
 * 包含创作id和会话id
 */
data class PublishingModelState(
    val craftId: Long = -1,
    val sessionId: String = ""
) : StateType
