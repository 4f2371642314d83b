/*
 * Observer that shows a short load-failure toast on each error change, whatever the message, null
 * included.
 */
package app.detail.charge

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.detail.ChargeListActivity

class ErrorToastObserver(private val activity: ChargeListActivity) : Observer<String?> {
  override fun onChanged(error: String?) {
    Toast.makeText(activity, R.string.load_fail, Toast.LENGTH_SHORT).show()
  }
}
