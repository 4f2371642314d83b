package com.velbeno.gifshow.v3.editor.transition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The transition effects the clip panel knows, by the engine type a track asset's transition param
 * carries. The default (none) is always known; an effect the panel has not met yields null.
 */
object TransitionEffectRepo {

    private val mEffects = mutableMapOf(DEFAULT_EFFECT.mSdkId to DEFAULT_EFFECT)

    /** The effects the transition panel lists. */
    fun getTransitionEffects(): List<TransitionEffect> = mEffects.values.toList()

    /** The same effects for an observer (TransitionEffectViewModel): one list for every reader. */
    val transitionList: LiveData<List<TransitionEffect>> by lazy { MutableLiveData(getTransitionEffects()) }

    fun getTransitionEffect(sdkType: Int): TransitionEffect? = mEffects[sdkType]
}
