/*
 * Forwards a click to the relation activity's back-press handling, for use on a back button.
 */
package app.fans

import android.view.View
import com.zensarel.hlg.ui.relation.RelationActivity

class BackClickListener(private val activity: RelationActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
