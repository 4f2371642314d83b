/*
 * Shows each posted error message: it calls setLoading on the feedback activity, shows the text in
 * a short toast, then leaves with a back-press.
 */
package app.feedback.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

internal class ErrorMessageObserver<T>(private val activity: FeedBackActivity) :
    Observer<String> {
    override fun onChanged(errorMessage: String) {
        activity.setLoading()
        Toast.makeText(activity, errorMessage, Toast.LENGTH_SHORT).show()

        activity.onBackPressed()
    }
}
