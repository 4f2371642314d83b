/*
 * Passes keyboard visibility from a ListenKeyboardPopupWindow into an Int LiveData: the reported
 * height while the keyboard is shown, 0 once it hides. The window gets its listener when it is
 * built, and show() and dismiss() just pass through to it.
 */
package com.velbeno.gifshow.v3.editor.decoration

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.velbeno.gifshow.v3.widget.ListenKeyboardPopupWindow

class TextKeyboardPopupDelegate constructor(activity: Activity, val listener: MutableLiveData<Int>) {

    val keyboardVisibilityListener =
        object : ListenKeyboardPopupWindow.OnKeyboardVisibilityListener {
            override fun onKeyboardHide() {
                // LiveData's setValue must be called on the main thread, so these callbacks must
                // arrive there.
                listener.value = 0
            }

            override fun onKeyboardShow(keyboardHeight: Int) {
                listener.value = keyboardHeight
            }
        }


    val popupWindow: ListenKeyboardPopupWindow =
        ListenKeyboardPopupWindow(activity).setOnKeyboardVisibilityListener(
            keyboardVisibilityListener
        )

    fun show() {
        popupWindow.show()
    }

    fun dismiss() {
        popupWindow.dismiss()
    }
}
