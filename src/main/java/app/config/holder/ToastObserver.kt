/*
 * Shows each error message from the view model as a short toast over the owning listener's
 * activity.
 */
package app.config.holder

import android.widget.Toast
import androidx.lifecycle.Observer

/**
 * 提示框
 */
class ToastObserver(private val owner: ConfigInitClickListener) : Observer<String> {
    override fun onChanged(message: String) {
        Toast.makeText(owner.activity,message, Toast.LENGTH_SHORT).show()
    }
}
