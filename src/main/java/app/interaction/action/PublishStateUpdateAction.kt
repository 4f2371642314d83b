package app.interaction.action

import com.zensarel.hlg.model.publish.PublishStateType
import t.i.a_2

/**
 * Data class, so two updates carrying the same type compare equal.
 */
data class PublishStateUpdateAction(val publishStateType: PublishStateType) : a_2
