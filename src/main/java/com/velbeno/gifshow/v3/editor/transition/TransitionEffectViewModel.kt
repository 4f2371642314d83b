/*
 * Exposes the transition effect list from TransitionEffectRepo, read again on every access of the
 * property.
 */
package com.velbeno.gifshow.v3.editor.transition

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class TransitionEffectViewModel : ViewModel() {
    val transitionList: LiveData<List<TransitionEffect>>
        get() = TransitionEffectRepo.transitionList
}
