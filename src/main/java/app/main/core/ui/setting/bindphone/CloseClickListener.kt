package app.main.core.ui.setting.bindphone

import android.view.View
import com.zensarel.hlg.ui.setting.bindPhone.PhoneBindFragment

/**
 * The bind screen's close button: ends the whole bind-phone flow, as the activity's back does.
 */
class CloseClickListener(val fragment: PhoneBindFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.finish()
    }
}
