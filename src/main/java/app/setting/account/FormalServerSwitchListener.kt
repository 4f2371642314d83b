/*
 * Lab switch that picks online servers when checked and test servers when unchecked. Both branches
 * keep the same order: switch ServerConfig, then log out any logged-in user and clear the cached
 * profile, then show a long toast naming the new state.
 */
package app.setting.account

import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.common.ProfileManager
import app.common.ServerConfig
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.setting.LabActivity

class FormalServerSwitchListener(private val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      if (isChecked) {
          ServerConfig.useOnlineServers()
          // Logout and the profile clear run only when a user is logged in. Otherwise only the
          // server switch and the toast happen.
          if (UserManager.instance.isLogined()) {
              UserManager.instance.logout(activity)
              ProfileManager.instance.clearProfile()
          }

          var text = activity.getString(R.string.formal_server_open)
          Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
      } else {
          ServerConfig.useTestServers()
          if (UserManager.instance.isLogined()) {
              UserManager.instance.logout(activity)
              ProfileManager.instance.clearProfile()
          }

          var text = activity.getString(R.string.formal_server_close)
          Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
      }
  }
}
