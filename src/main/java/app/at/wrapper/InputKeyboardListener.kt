/*
 * Ties keyboard visibility to the input fragment. Showing the keyboard sets closing to true, and
 * hiding it closes the fragment through closeSafelyOf.
 */
package app.at.wrapper

import app.util.KeyboardVisibilityWatcher
import com.zensarel.hlg.base.at.InputFragment

class InputKeyboardListener(private val fragment: InputFragment) : KeyboardVisibilityWatcher.KeyboardListener {
    override fun onKeyboardShown(keyboardHeight: Int) {
        fragment.closing = true
    }

    override fun onKeyboardHidden() {
        InputFragment.closeSafelyOf(fragment)
    }
}
