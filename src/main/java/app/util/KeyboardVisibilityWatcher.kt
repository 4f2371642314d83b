/*
 * Detects the soft keyboard on each global layout of the root view. It measures how much of the
 * root height the visible window frame leaves uncovered, and tells listeners only when the shown
 * or hidden state flips. The constructor registers the watcher; detach unregisters it and drops
 * the view.
 */
package app.util

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import java.util.LinkedList

class KeyboardVisibilityWatcher(
    private var rootView: View?,
    private var keyboardShown: Boolean = false
): ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set only when the keyboard is reported shown, and never cleared on hide.
     */
    private var keyboardHeight: Int = 0
    private val listeners = LinkedList<KeyboardListener>()

    init {
        rootView?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    interface KeyboardListener {
        fun onKeyboardShown(height: Int)
        fun onKeyboardHidden()
    }

    fun addListener(listener: KeyboardListener) {
        this.listeners.add(listener)
    }

    fun notifyKeyboardShown(height: Int) {
        keyboardHeight = height
        for (listener in listeners) {
            listener.onKeyboardShown(height)
        }
    }

    fun notifyKeyboardHidden() {
        for (listener in listeners) {
            listener.onKeyboardHidden()
        }
    }

    override fun onGlobalLayout() {
        rootView?.let {
            val r = Rect()
            it.getWindowVisibleDisplayFrame(r)

            val screenHeight = it.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // If keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - (r.bottom - r.top)
            // For example, a root height of 2000 and a visible frame 1200 tall give 800, which is
            // above 300, so the keyboard counts as shown. A value of exactly 300 changes neither
            // state.
            if (!keyboardShown && keypadHeight > KEYPAD_DETECT_THRESHOLD) {
                // keyboard is opened
                keyboardShown = true
                notifyKeyboardShown(keypadHeight)
            } else if (keyboardShown && keypadHeight < KEYPAD_DETECT_THRESHOLD) {
                // keyboard is closed
                keyboardShown = false
                notifyKeyboardHidden()
            }
        }
    }

    /**
     * After this, onGlobalLayout does nothing because rootView is null; listeners already added
     * are kept.
     */
    fun detach() {
        rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        rootView = null
    }

    companion object {
        private const val KEYPAD_DETECT_THRESHOLD = 300
    }
}
