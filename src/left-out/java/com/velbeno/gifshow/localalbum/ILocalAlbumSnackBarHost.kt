package com.velbeno.gifshow.localalbum

import app.localalbum.snackbar.defaults.LocalAlbumSnackBarHandlerDefaults

interface ILocalAlbumSnackBarHost {
    // Hosts without their own handler fall back to the default snack bar behaviour.
    fun getLocalAlbumSnackBarHandler(): ILocalAlbumSnackBarHandler? = object : ILocalAlbumSnackBarHandler {
        // Here `this` is the anonymous handler, so the defaults receive this handler, not the
        // host.
        override fun onSnackBarShow() = LocalAlbumSnackBarHandlerDefaults.onSnackBarShow(this)

        override fun onSnackBarDismiss() = LocalAlbumSnackBarHandlerDefaults.onSnackBarDismiss(this)

        override fun canShowSnackBar() = LocalAlbumSnackBarHandlerDefaults.canShowSnackBar(this)
    }
}
