/*
 * Each emitted string hides the verify fragment's loading dialog. Its content is ignored.
 */
package app.setting.bindphone

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.setting.bindPhone.PhoneVerifyFragment

class VerifyDismissObserver(val fragment: PhoneVerifyFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        fragment.loadingDialog.dismiss()
    }
}
