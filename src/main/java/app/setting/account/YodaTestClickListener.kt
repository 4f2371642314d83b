/*
 * Opens the fixed bridge test web page in H5Activity. The yoda_test string resource is passed as
 * the second launch argument.
 */
package app.setting.account

import android.view.View
import app.R
import com.zensarel.hlg.ui.scheme.H5Activity
import com.zensarel.hlg.ui.setting.LabActivity

class YodaTestClickListener(private val activity: LabActivity): View.OnClickListener {
  override fun onClick(view: View?) {
      var title = activity.getString(R.string.yoda_test)
      H5Activity.start(activity,
        H5Activity.createLaunchModel("https://bridge-test.example/jsBridgeTest/index.html", title))
  }
}
