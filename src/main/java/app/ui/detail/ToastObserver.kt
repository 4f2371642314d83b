package app.ui.detail

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Observer

/** Shows each message the screen's view model posts as a short toast; null shows nothing. */
class ToastObserver(private val activity: Activity) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrEmpty()) {
            Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
        }
    }
}
