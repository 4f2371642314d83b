package app.common.main.h5

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps a web page above the soft keyboard: when the visible frame shrinks by more than a quarter
 * of the window, the activity's content is sized to the visible part; when the keyboard goes, it
 * fills the window again. barsHeight is the status bar plus the bottom navigation bar, which the
 * visible frame never covers.
 */
class WebPageController(activity: Activity, private val barsHeight: Int) {

    private var content: View? = (activity.findViewById<ViewGroup>(android.R.id.content))?.getChildAt(0)
    private var lastVisibleHeight = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { adjust() }

    init {
        content?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    private fun adjust() {
        val view = content ?: return
        val frame = Rect()
        view.getWindowVisibleDisplayFrame(frame)
        val visibleHeight = frame.bottom - frame.top
        if (visibleHeight == lastVisibleHeight) return
        lastVisibleHeight = visibleHeight
        val fullHeight = view.rootView.height
        if (fullHeight <= 0) return
        val hidden = fullHeight - barsHeight - visibleHeight
        val params = view.layoutParams ?: return
        params.height = if (hidden > fullHeight / 4) visibleHeight else ViewGroup.LayoutParams.MATCH_PARENT
        view.requestLayout()
    }

    fun destroy() {
        content?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        content = null
    }
}
