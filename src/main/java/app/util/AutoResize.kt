package app.util

import android.app.Activity
import android.view.ViewGroup
import app.keyboard.KeyboardHeightAdjuster

/**
 * Once this view has been laid out, hands [callback] a [KeyboardHeightAdjuster] for it.
 */
fun ViewGroup.autoResizeOnSoftKeyboardShow(
    activity: Activity,
    resizeEnabled: Boolean = true,
    callback: KeyboardHeightAdjuster.() -> Unit,
) {
    // The listener removes itself after one usable layout pass, so each call yields one callback.
    viewTreeObserver.addOnGlobalLayoutListener(
        SoftKeyboardResizeListener(
            rootView = this,
            activity = activity,
            callback = callback,
            resizeEnabled = resizeEnabled
        )
    )
}
