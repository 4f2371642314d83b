/*
 * Soft keyboard helpers: post a HideKeyboardTask, query the input method manager, and test whether
 * a touch fell outside an AppCompatEditText.
 */
package app.util

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText

object KeyboardUtils {

    fun hideKeyboardDelayed(context: Context?, view: View) {
        // Posting runs the hide after work already queued on the view's thread.
        view.post(HideKeyboardTask(context, view))
    }

    fun isKeyboardActive(context: Context): Boolean {
        return (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).isActive
    }

    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        return if (view != null && view is AppCompatEditText) {
            val leftTop = intArrayOf(0, 0)
            view.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + view.getHeight()
            val right = left + view.getWidth()
            // Bounds are in window coordinates with strict comparisons, so with left 100 and width
            // 200 a touch at x 300 counts as outside; any other view type returns false.
            !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        } else {
            false
        }
    }
}
