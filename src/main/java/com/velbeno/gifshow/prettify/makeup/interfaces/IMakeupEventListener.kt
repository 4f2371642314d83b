/*
 * Declares makeup panel callbacks for slider release, item selection and item display, each with
 * an empty default body so implementers override only what they need.
 */
package com.velbeno.gifshow.prettify.makeup.interfaces

import android.view.View
import com.velbeno.gifshow.model.MagicEmoji
import com.velbeno.gifshow.model.MakeupPart

interface IMakeupEventListener {

    fun onStopTrackingTouch(part: MakeupPart, face: MagicEmoji.EvdeLia) {}

    fun onItemSelect(oldFace: MagicEmoji.EvdeLia, currentPart: MakeupPart,
                     newFace: MagicEmoji.EvdeLia, isFirst: Boolean) {}

    fun onItemShow(view: View, position: Int, newFace: MagicEmoji.EvdeLia) {}
}
