/*
 * On click, marks the nickname screen as submitting, hides keyboard and loading dialog, then
 * navigates back.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditNickNameActivity

class NickNameSaveListener(val activity: EditNickNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setSubmitting(true)
        activity.hideKeyboard()
        activity.dismissLoading()
        activity.onBackPressed()
    }

}
