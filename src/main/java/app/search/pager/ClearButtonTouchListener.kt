/*
 * Clears the search field when the user taps its end drawable. When a finger lifts inside that
 * icon's area, the query text is emptied and only clearDrawable is left at the start.
 */
package app.search.pager

import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchActivity

class ClearButtonTouchListener(
    private val activity: SearchActivity,
    private val clearDrawable: Drawable?
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Index 2 of compoundDrawablesRelative is the end drawable. When the field has none, the
        // tap test is skipped.
        val rightDrawable = activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).compoundDrawablesRelative[2]
        rightDrawable?.let {
            // The icon's area is any x past width minus right padding minus icon width. For
            // example, 600 - 20 - 48 = 532, so x = 540 clears the field.
            if (event.action == MotionEvent.ACTION_UP
                && event.x > activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).width - activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).paddingRight - it.bounds.width()
            ) {
                activity.searchViewModel.queryText.value = ""
                activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).setCompoundDrawablesRelative(clearDrawable, null, null, null)
            }
        }
        // Every event is passed to the activity's onTouchEvent, and its result is returned.
        return activity.onTouchEvent(event)
    }
}
