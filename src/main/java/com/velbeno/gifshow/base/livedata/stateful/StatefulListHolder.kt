/*
 * List holder that also tracks a load state. When merged with another stateful holder, it adopts
 * that holder's state and marks the update as a state change only if the state differed.
 */
package com.velbeno.gifshow.base.livedata.stateful

import com.velbeno.gifshow.base.livedata.ListHolder
import com.velbeno.gifshow.base.livedata.UpdateType

open class StatefulListHolder<T>(
    list: MutableList<T> = mutableListOf(),
    var currentState: State = State.INIT
) : ListHolder<T>(list) {

    companion object {

        fun <T> LOADING(): StatefulListHolder<T> {
            return StatefulListHolder(currentState = State.LOADING)
        }

        fun <T> SUCCESS(): StatefulListHolder<T> {
            return StatefulListHolder(currentState = State.SUCCESS)
        }

        fun <T> FAILED(): StatefulListHolder<T> {
            return StatefulListHolder(currentState = State.FAILED)
        }
    }

    /**
     * Returns whether the state moved. stateChange runs before currentState is updated, so
     * overrides still read the old value. For example, INIT to LOADING calls stateChange(INIT,
     * LOADING) and returns true, while LOADING to LOADING returns false.
     */
    private fun transTo(state: State): Boolean {
        val beforeState = currentState
        return if (beforeState != state) {
            stateChange(beforeState, state).apply {
                currentState = state
            }
            true
        } else {
            currentState = state
            false
        }
    }

    open fun stateChange(from: State, to: State) {

    }

    override fun handleHolder(holder: ListHolder<T>): Boolean {
        return if (holder is StatefulListHolder) {
            val changed = transTo(holder.currentState)
            if (changed) {
                updateType = UpdateType.STATE_CHANGE
            }
            changed
        } else {
            super.handleHolder(holder)
        }
    }
}
