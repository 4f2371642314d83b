package app.keyboard

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps [rootView]'s bottom padding at the soft keyboard's height while it is shown, so the
 * content above it stays visible. A keyboard no taller than [maxBottomPadding] (the system bars)
 * counts as hidden, and the padding goes back to what it was when the keyboard opened.
 */
class KeyboardHeightAdjuster(
    private val rootView: ViewGroup,
    private val resizeEnabled: Boolean,
    private val maxBottomPadding: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var restingPadding: Int? = null
    private var released = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        if (released || !resizeEnabled) return
        val frame = Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        val screenHeight = rootView.rootView.height
        if (screenHeight <= 0 || frame.bottom <= 0) return
        val keyboardHeight = screenHeight - frame.bottom
        if (keyboardHeight > maxBottomPadding) {
            if (restingPadding == null) restingPadding = rootView.paddingBottom
            if (rootView.paddingBottom != keyboardHeight) {
                rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, keyboardHeight)
            }
        } else {
            restingPadding?.let {
                restingPadding = null
                rootView.setPadding(rootView.paddingLeft, rootView.paddingTop, rootView.paddingRight, it)
            }
        }
    }

    /** Stops following the keyboard; the view keeps its current padding. */
    fun release() {
        released = true
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
