package com.velbeno.gifshow.plugin.impl.popup

import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.velbeno.utility.plugin.Plugin
import io.reactivex.Observable as q_2

interface PostPopupPlugin : Plugin {
    /**
     * Both the result and its IProfilePostPopup type argument are nullable, so callers must check
     * each.
     */
    fun showVideoCardGuide(activity: RxFragmentActivity): q_2<IProfilePostPopup?>?
}
