package app.guide

import android.view.View
import com.zensarel.hlg.ui.guide.NewUserGuideActivity

/**
 * Calls only dismiss() on the picker, without the returnData() step the next-button listener runs first.
 */
class GuideDismissClickListener(private val holder: GuideHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        NewUserGuideActivity.pvCustomTime(holder.activity).dismiss()
    }
}
