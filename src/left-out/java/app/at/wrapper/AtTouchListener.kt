/*
 * On any touch, deselects each selected At item, redraws the highlights and puts the cursor just
 * past that item. It returns false so the EditText still handles the touch.
 */
package app.at.wrapper

import android.view.MotionEvent
import android.view.View
import com.zensarel.hlg.base.at.AtEditText

class AtTouchListener(private val editText: AtEditText) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        editText.atFriendModel?.atList?.forEach {
            if (it.isSelected) {
                it.isSelected = false
                editText.highlightAtItems(editText.text.toString())
                editText.setSelection(it.last + 1)
            }
        }
        return false
    }
}
