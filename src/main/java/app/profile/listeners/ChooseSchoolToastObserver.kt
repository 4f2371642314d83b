/*
 * Shows a short toast from a fixed string resource ID each time the observed value changes. The
 * emitted text is not shown.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

/**
 * 选择学校Toast观察者
 */
class ChooseSchoolToastObserver(private val activity: ChooseSchoolActivity) : Observer<String> {

    override fun onChanged(toast: String) {
        Toast.makeText(activity, 2131823051, Toast.LENGTH_SHORT).show()
    }
}
