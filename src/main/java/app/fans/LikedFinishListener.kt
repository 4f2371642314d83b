/*
 * Click handler that finishes the liked activity, which closes that screen.
 */
package app.fans

import android.view.View
import com.zensarel.hlg.ui.relation.LikedActivity

class LikedFinishListener(private val activity: LikedActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
