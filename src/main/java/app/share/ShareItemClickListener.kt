/*
 * A click runs the share item model's listener lambda, and the clicked view is ignored.
 */
package app.share

import android.view.View

class ShareItemClickListener(private val item: ShareItemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        item.listener.invoke()
    }
}
