/*
 * Clears the search field when a touch is released over its trailing compound drawable, then
 * resets the drawables so only the given clearIcon sits in the leading slot. Every touch event is
 * still forwarded to the activity.
 */
package app.tagsearch

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 点击右侧清除图标后，清空文本并只保留左侧图标 */
class ClearIconTouchListener(
    private val activity: TagSearchActivity,
    private val clearIcon: Drawable?
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        activity.findViewById<AppCompatEditText>(R.id.searchEditText).apply {
            // Index 2 of compoundDrawablesRelative is the end slot, so nothing happens while no
            // trailing icon is set.
            val compoundDrawable = compoundDrawablesRelative[
                2
            ]
            if (compoundDrawable != null) {
                if (event.action == 1) {
                    val x = event.x
                    // The hit area is the strip left of the right padding, e.g. width 600,
                    // paddingRight 20 and icon width 40 clear the text when x is above 540.
                    if (x > width - paddingRight - compoundDrawable.intrinsicWidth) {
                        setText("")
                        setCompoundDrawablesRelative(
                            clearIcon,
                            null,
                            null,
                            null
                        )
                    }
                }
            }
        }
        // The activity's own touch handling decides whether the event counts as consumed.
        return activity.onTouchEvent(event)
    }
}
