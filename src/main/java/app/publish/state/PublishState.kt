package app.publish.state

import com.zensarel.hlg.model.publish.PublishStateType
import t.i.e_2

/**
 * 当前发布的状态
 */
data class PublishState (
    val currentState: PublishStateType = PublishStateType.NORMAL
):e_2
