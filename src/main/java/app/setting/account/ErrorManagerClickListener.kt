/*
 * Stateless click handler that opens the error manager screen through
 * ErrorManagerActivity.navigate.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity

object ErrorManagerClickListener : View.OnClickListener {
  override fun onClick(view: View?) {
      ErrorManagerActivity.navigate()
  }
}
