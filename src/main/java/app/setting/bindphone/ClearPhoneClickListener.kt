/*
 * Clicking the bound view empties the phone number field by passing null to its setText. The
 * phone-sync watcher then reacts to that edit.
 */
package app.setting.bindphone

import android.view.View
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.account.SeparatorPhoneEditText
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

class ClearPhoneClickListener(val fragment: PhoneBindFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        (fragment.`_$_findCachedViewById`(ViewIds.editPhone) as SeparatorPhoneEditText)
            .setText(null)
    }
}
