/*
 * Lab switch for the debug notification. It stores the choice in LabNotificationConfig and toasts
 * the new state. One second later it starts or stops NotificationService through the two
 * runnables, which reach the activity through this listener's public activity field.
 */
package app.setting.account

import android.content.Intent
import android.os.Handler
import android.widget.CompoundButton
import android.widget.Toast
import app.R
import app.setting.lab.LabNotificationConfig
import com.zensarel.hlg.ui.setting.LabActivity
import com.zensarel.hlg.ui.setting.notification.service.NotificationService

class DebugNotificationSwitchListener(val activity: LabActivity) : CompoundButton.OnCheckedChangeListener {
  override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
      // The flag is saved first, so it does not depend on whether the delayed service start or
      // stop succeeds.
      LabNotificationConfig.setLabNotificationEnabled(isChecked)
      if (isChecked) {
          var showState = activity.getString(R.string.debug_notification_open)
          var toast = Toast.makeText(activity, showState, Toast.LENGTH_SHORT)
          toast.show()

          val serviceIntent = Intent(activity, NotificationService::class.java)
          Handler().postDelayed(StartNotificationServiceRunnable(this, serviceIntent), 1000)
      } else {
          var showState = activity.getString(R.string.debug_notification_close)
          var toast = Toast.makeText(activity, showState, Toast.LENGTH_SHORT)
          toast.show()

          Handler().postDelayed(StopNotificationServiceRunnable(this), 1000)
      }
  }
}
