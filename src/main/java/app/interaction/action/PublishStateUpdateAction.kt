/*
 * Rekotlin Action that carries one PublishStateType value to the store's reducers.
 */
package app.interaction.action

import com.zensarel.hlg.model.publish.PublishStateType
import org.rekotlin.Action

data class PublishStateUpdateAction(val publishStateType: PublishStateType) : Action
