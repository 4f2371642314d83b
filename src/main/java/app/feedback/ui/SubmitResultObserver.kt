/*
 * Shows the submit result message: it calls setLoading on the activity, shows the text in a short
 * toast, then closes the screen with a back-press.
 */
package app.feedback.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class SubmitResultObserver<T>(private val activity: FeedBackActivity) :
    Observer<String> {
    override fun onChanged(message: String) {
        activity.setLoading()
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        activity.onBackPressed()
    }
}
