package app.guide

import android.view.View
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

/**
 * Calls p() and then b() on the same picker. The dismiss listener calls only b().
 */
class GuideNextClickListener(private val holder: GuideHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        NewUserGuideActivity.pvCustomTime(holder.activity).p()
        NewUserGuideActivity.pvCustomTime(holder.activity).b()
    }
}
