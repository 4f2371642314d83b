/*
 * Saves the account id read from the edit-name screen into GlobalStore under AccountId, which is
 * the key the confirm listener reads, then leaves the screen.
 */
package app.feedback.ui

import android.view.View
import app.common.GlobalStore
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity

class EditNameSaveListener(private val activity: EditNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val accountId = EditNameActivity.getAccountId(activity)
        GlobalStore.getStore().putString("AccountId", accountId)
        activity.onBackPressed()
    }
}
