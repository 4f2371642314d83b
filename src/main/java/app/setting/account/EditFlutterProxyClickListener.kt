/*
 * Stateless click handler that opens the flutter proxy edit screen through
 * EditFlutterProxyActivity.navigateToEdit.
 */
package app.setting.account

import android.view.View
import com.zensarel.hlg.ui.setting.flutterProxy.EditFlutterProxyActivity

object EditFlutterProxyClickListener : View.OnClickListener {
  override fun onClick(view: View?) {
    EditFlutterProxyActivity.navigateToEdit()
  }
}
