/*
 * Callbacks for snack bar show and dismiss, plus a show gate.
 */
package com.velbeno.gifshow.localalbum

interface ILocalAlbumSnackBarHandler {
    fun onSnackBarShow()
    fun onSnackBarDismiss()
    fun canShowSnackBar(): Boolean
}
