/*
 * Limits the video title to 140 characters. Input within the limit is published to the view
 * model's title. Longer input is trimmed in place, and a toast is raised above the keyboard view.
 */
package app.publish.video

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity

class TitleTextWatcher(
    private val activity: PublishVideoActivity,
    private val toastRef: kotlin.jvm.internal.Ref.ObjectRef<Toast?>
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        editable?.let {
            val string = it.toString().replace("\n", "")
            // The check counts the field's raw length, newlines included. A length of 140 or less
            // sends the text, with its newlines removed, to titleData.
            if (activity.findViewById<AppCompatEditText>(ViewIds.inputVideoTitle).length() < 141) {
                activity.viewModel.titleData.value = string
            } else {
                // Trimming calls setText, which runs this watcher again. The new text is at most
                // 140 characters, so the second pass takes the first branch and publishes it. For
                // example, pasting 150 characters leaves the first 140 both in the field and in
                // titleData.
                activity.findViewById<AppCompatEditText>(ViewIds.inputVideoTitle)
                    .setText(string.substring(0, string.length.coerceAtMost(140)))
                // Moves the cursor to the end of the trimmed text.
                activity.findViewById<AppCompatEditText>(ViewIds.inputVideoTitle).setSelection(string.length.coerceAtMost(140))
                // Cancelling the previous toast held in the shared reference stops repeated
                // overflows from queuing several toasts.
                toastRef.element?.cancel()
                toastRef.element = Toast.makeText(
                    activity,
                    "最长输入140字符",
                    Toast.LENGTH_SHORT
                )
                val rb = activity.findViewById<View>(ViewIds.keyBoard)
                // Bottom gravity with the keyboard view's height as the y offset lifts the toast
                // above that view; a negative height is clamped to 0.
                toastRef.element?.setGravity(
                    Gravity.BOTTOM, 0,
                    rb.height.coerceAtLeast(0)
                )
                toastRef.element?.show()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
