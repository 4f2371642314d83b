/*
 * Opens the name editing screen, passing true to EditNameActivity.navigate.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity

object EditNameClickListener: View.OnClickListener {
  override fun onClick(view: View?) {
    EditNameActivity.navigate(true)
  }
}
