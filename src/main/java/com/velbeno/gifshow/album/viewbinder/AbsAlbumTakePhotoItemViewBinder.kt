/*
 * Item binder that adds one nullable view for a take-picture layout.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View

import androidx.fragment.app.Fragment

abstract class AbsAlbumTakePhotoItemViewBinder(fragment: Fragment, viewType: Int) : AbsAlbumItemViewBinder(fragment, viewType) {
    var mTakePictureLayout: View? = null
}
