/*
 * Lab button handler that calls IMManager.loadConversations and then shows a long toast with the
 * delete-all-conversations message.
 */
package app.setting.account

import android.view.View
import android.widget.Toast
import app.R
import app.im.manager.IMManager
import com.zensarel.hlg.ui.setting.LabActivity

class DeleteImConversationsClickListener(private val activity: LabActivity) : View.OnClickListener {
  override fun onClick(v: View?) {
      IMManager.loadConversations()

      var text = activity.getString(R.string.delete_im_all_conversation)
      Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
  }
}
