/*
 * On click, marks the ID screen as submitting, hides keyboard and loading dialog, then navigates
 * back.
 */
package app.profile.listeners

import android.view.View
import com.zensarel.hlg.ui.profile.EditHlgIdActivity

class HlgIdSaveListener(val activity: EditHlgIdActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setSubmitting(true)
        activity.hideKeyboard()
        activity.dismissLoading()
        activity.onBackPressed()
    }

}
