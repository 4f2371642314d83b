/*
 * A click listener that only asks the activity's static helper to show the time picker.
 */
package app.guide

import android.view.View
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

class GuideFinishClickListener(private val activity: NewUserGuideActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        NewUserGuideActivity.callShowTimePicker(activity)
    }
}
