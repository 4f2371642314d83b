package com.velbeno.gifshow.v3.editor.clip_v2.data

import com.velbeno.gifshow.v3.editor.transition.TransitionEffect

/**
 * Equality compares the effect by identity plus the mutable selected and isPressed flags, while
 * hashCode uses only the effect, so equal instances still share a hash.
 */
data class Transition(var transitionEffect: TransitionEffect) {
    var selected: Boolean = false
    var isPressed = false

    override fun equals(other: Any?): Boolean {
        if (other !is Transition) return false
        if (other === this) return true
        return other.transitionEffect === transitionEffect
                && other.selected == selected
                && other.isPressed == isPressed
    }

    override fun hashCode(): Int {
        return transitionEffect.hashCode()
    }
}
