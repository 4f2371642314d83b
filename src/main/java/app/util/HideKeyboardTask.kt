/*
 * Runnable that hides the soft keyboard for the given view's window, and does nothing when context
 * is null or yields no InputMethodManager.
 */
package app.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardTask(private val context: Context?, private val view: View) : Runnable {
    override fun run() {
        val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
