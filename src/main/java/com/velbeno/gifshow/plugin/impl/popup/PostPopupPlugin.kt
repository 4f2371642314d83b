/*
 * Plugin hook that returns, for an activity, a stream of optional post popups; the stream and its
 * items may be null.
 */
package com.velbeno.gifshow.plugin.impl.popup

import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.velbeno.utility.plugin.Plugin
import io.reactivex.Observable

interface PostPopupPlugin : Plugin {
    fun showVideoCardGuide(activity: RxFragmentActivity): Observable<IProfilePostPopup?>?
}
