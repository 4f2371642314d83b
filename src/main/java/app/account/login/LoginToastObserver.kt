/*
 * Shows each emitted string as a short toast on the login activity.
 */
package app.account.login

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.account.LoginActivity

class LoginToastObserver(val activity: LoginActivity) : Observer<String> {
    override fun onChanged(t: String) {
        Toast.makeText(activity, t, Toast.LENGTH_SHORT).show()
    }
}
