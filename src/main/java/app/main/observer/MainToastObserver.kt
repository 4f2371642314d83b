/*
 * Shows each observed string as a short toast in the main activity.
 */
package app.main.observer

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.MainActivity

class MainToastObserver(private val activity: MainActivity) : Observer<String> {
    override fun onChanged(s: String) {
        Toast.makeText(activity, s, Toast.LENGTH_SHORT).show()
    }
}
