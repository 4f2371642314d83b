package app.publish.state

import com.zensarel.hlg.model.publish.PublishStateType
import org.rekotlin.StateType

/**
 * 当前发布的状态
 */
data class PublishState (
    val currentState: PublishStateType = PublishStateType.NORMAL
):StateType
