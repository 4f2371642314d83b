package com.velbeno.gifshow.v3.editor.reorder.vb

import androidx.lifecycle.Observer
import com.velbeno.gifshow.edit.R
import com.velbeno.utility.Log
import g.u.s.a.j.toast.ToastHelper

/**
 * Stateless singleton observer that shows the cannot-remove toast only for true, and logs every
 * value it receives, including false and null.
 */
object ShowCanNotDeleteToastObserver : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            ToastHelper.info(R.string.edit_image_reorder_cannot_remove)
        }
        Log.i(TAG, "mShowCanNotDeleteToast it:$t")
    }
}
