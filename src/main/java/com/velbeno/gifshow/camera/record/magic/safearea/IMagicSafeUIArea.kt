package com.velbeno.gifshow.camera.record.magic.safearea

import android.view.View
import com.velbeno.gifshow.camera.record.sidebar.SideBarController

/**
 * The screen edges (raw screen pixels) of the camera page's controls that a magic effect keeps
 * clear of; 0 where a control is hidden or not measured. init binds the page's view, prepare
 * measures, dispose drops what prepare left waiting.
 */
interface IMagicSafeUIArea {
    val strongBottomActionAreaTop: Float
    val weakBottomActionAreaTop: Float
    val strongTopActionAreaBottom: Float
    val strongRightActionAreaBottom: Float
    val strongRightActionAreaLeft: Float

    fun init(view: View, sideBarController: SideBarController?)

    fun prepare()

    fun dispose()
}
