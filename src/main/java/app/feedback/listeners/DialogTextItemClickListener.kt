/*
 * Runs the item's click callback on each tap, if one is set.
 */
package app.feedback.listeners

import android.view.View

class DialogTextItemClickListener(private val item: DialogTextItemModel) : View.OnClickListener {
  override fun onClick(v: View?) {
    item.callback?.invoke()
  }
}
