/*
 * Scrolls a sticky-header layout manager to a saved position once, after the view's next layout.
 * The listener removes itself first, reads a position and offset from the manager through d and c,
 * and writes NO_POSITION and Int.MIN_VALUE back through a.
 */
package ui.sticky

import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager

/**
 * View observer listener that applies the layout manager's pending scroll position
 * once the view has been laid out.
 */
class ScrollRestoreListener(
    val layoutManager: StickyHeaderLinearLayoutManager,
    val view: View
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Removing the listener here makes it run only once, so later layouts don't scroll again.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            @Suppress("DEPRECATION")
            view.viewTreeObserver.removeGlobalOnLayoutListener(this)
        } else {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // NO_POSITION means nothing is saved, so both the scroll and the reset are skipped.
        if (StickyHeaderLinearLayoutManager.d(layoutManager) != RecyclerView.NO_POSITION) {
            layoutManager.scrollToPositionWithOffset(
                StickyHeaderLinearLayoutManager.d(layoutManager),
                StickyHeaderLinearLayoutManager.c(layoutManager)
            )
            StickyHeaderLinearLayoutManager.a(
                layoutManager,
                RecyclerView.NO_POSITION,
                Int.MIN_VALUE
            )
        }
    }
}
