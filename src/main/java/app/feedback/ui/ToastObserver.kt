package app.feedback.ui

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity

class ToastObserver(val activity: FeedBackActivity): Observer<String> {
    /**
     * This method is called when the feedback has result to show.
     * Shows the view model's message as a toast.
     */
    override fun onChanged(response: String?) {
        // The text is the view model's message read at this moment, not response. A null message
        // shows "null".
        val toast = Toast.makeText(activity, activity.viewModel.title.value.toString(), Toast.LENGTH_SHORT)
        toast.show()
    }


}
