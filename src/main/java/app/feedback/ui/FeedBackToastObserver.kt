/*
 * On a non-null message, calls setLoading on the activity and shows the message as a short toast,
 * staying on the current screen.
 */
package app.feedback.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class FeedBackToastObserver<T>(private val activity: FeedBackActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            activity.setLoading()
            val toast = Toast.makeText(activity, t, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
}
