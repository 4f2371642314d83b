/*
 * Hides the fragment's loading dialog whenever the observed string emits, whatever the value, null
 * included.
 */
package app.account.login

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.account.OneClickLoginFragment

class DismissLoadingObserver(val fragment: OneClickLoginFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        fragment.loadingDialog.dismiss()
    }
}
