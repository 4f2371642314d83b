package app.guide

import android.view.View
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

/**
 * Calls returnData() and then dismiss() on the same picker. The dismiss listener calls only dismiss().
 */
class GuideNextClickListener(private val holder: GuideHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        NewUserGuideActivity.pvCustomTime(holder.activity).returnData()
        NewUserGuideActivity.pvCustomTime(holder.activity).dismiss()
    }
}
