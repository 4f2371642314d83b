package app.guide

import android.view.View
import com.bigkoo.pickerview.listener.CustomListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

/**
 * Binds the new-user guide's birthday picker layout: finish hands the picked date back and closes
 * the picker (GuideNextClickListener), cancel only closes it (GuideDismissClickListener).
 */
class GuideHolder(val activity: NewUserGuideActivity) : CustomListener {
    override fun customLayout(v: View) {
        v.findViewById<View>(R.id.tv_finish)?.setOnClickListener(GuideNextClickListener(this))
        v.findViewById<View>(R.id.tv_cancel)?.setOnClickListener(GuideDismissClickListener(this))
    }
}
