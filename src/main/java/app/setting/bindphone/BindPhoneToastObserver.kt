/*
 * Shows each non-null string it receives as a short toast on the bind-phone activity.
 */
package app.setting.bindphone

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.bindPhone.BindPhoneActivity

class BindPhoneToastObserver(private val activity: BindPhoneActivity) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null value means there is no message, so nothing is shown.
        if (value == null) return
        val toast = Toast.makeText(activity, value, Toast.LENGTH_SHORT)
        toast.show()
    }
}
