/*
 * Hides the soft keyboard when a finger touches down on this view while the video title input is
 * focused, using a delayed hide on that title field.
 */
package app.publish.video

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.util.KeyboardUtils
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class TitleInputTouchListener(private val activity: PublishVideoActivity) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && PublishVideoActivity.isInputFocused(
                activity
            )
        ) {
            KeyboardUtils.hideKeyboardDelayed(
                activity, activity.findViewById<AppCompatEditText>(R.id.inputVideoTitle)
            )
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch and click
        // handling still runs after the keyboard is hidden.
        return false
    }

}
