/*
 * Lab switch that saves the search discovery flag in SearchDiscoveryConfig and shows a long toast
 * with the restart message for both states.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.search.config.SearchDiscoveryConfig
import com.zensarel.hlg.ui.setting.LabActivity

class SearchChangeSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      SearchDiscoveryConfig.setSearchDiscovery(isChecked)
      var showState = activity.getString(R.string.search_change_restart)
      var toast = Toast.makeText(activity, showState, Toast.LENGTH_LONG)
      toast.show()
  }
}
