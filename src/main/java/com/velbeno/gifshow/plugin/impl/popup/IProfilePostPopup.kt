/*
 * Describes a post popup that reports whether it is valid, its flags and labels, and builds a
 * Bubble anchored to a view for an activity and listener.
 */
package com.velbeno.gifshow.plugin.impl.popup

import android.view.View
import app.popup.view.Bubble
import com.kwai.library.widget.popup.common.PopupInterface
import com.trello.rxlifecycle3.components.support.RxFragmentActivity

interface IProfilePostPopup {
    fun generateBubble(
        activity: RxFragmentActivity, anchor: View,
        listener: PopupInterface.Listener
    ): Bubble

    val isValid: Boolean
    val isShowBuiltInBubble: Boolean
    val evdeLiaId: String
    val cameraBtnText: String
}
