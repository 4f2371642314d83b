/*
 * Runs the default snack bar behaviour and also slides one activity view up while a snack bar
 * shows and back down when it goes; subclasses choose the view and the offset.
 */
package com.velbeno.gifshow.localalbum

import android.app.Activity
import android.view.View

import app.localalbum.snackbar.defaults.LocalAlbumSnackBarHandlerDefaults

open class LocalAlbumSnackBarHandler(activity: Activity) : ILocalAlbumSnackBarHandler {
    var mAdjustView: View? = null

    init {
        // An id of 0 means no view is looked up; the move calls then get null and return at once.
        if (adjustViewId != 0) {
            mAdjustView = activity.findViewById(adjustViewId)
        }
    }

    override fun onSnackBarShow() {
        LocalAlbumSnackBarHandlerDefaults.onSnackBarShow(this)
        LocalAlbumSnackBarUtils.moveUpView(mAdjustView, adjustOffsetY)
    }

    override fun onSnackBarDismiss() {
        LocalAlbumSnackBarHandlerDefaults.onSnackBarDismiss(this)
        LocalAlbumSnackBarUtils.moveDownView(mAdjustView)
    }

    override fun canShowSnackBar() = LocalAlbumSnackBarHandlerDefaults.canShowSnackBar(this)

    open val adjustViewId
        get() = 0

    open val adjustOffsetY
        get() = 0
}
