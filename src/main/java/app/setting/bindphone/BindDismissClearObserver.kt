/*
 * Each emitted string hides the bind fragment's loading dialog and empties the SMS code field. The
 * string's content is never read.
 */
package app.setting.bindphone

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class BindDismissClearObserver(val fragment: PhoneBindFragment) : Observer<String> {
    override fun onChanged(value: String?) {
        fragment.loadingDialog.dismiss()
        (fragment.`_$_findCachedViewById`(ViewIds.editSmsCode) as AppCompatEditText).setText("")
    }
}
