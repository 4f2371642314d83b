/*
 * Runs the item's onItemClick on each click, and does nothing when that callback is null.
 */
package app.comment.ui

import android.view.View

class LinkClickListener(val item: LinkItemModel) : View.OnClickListener {

  override fun onClick(v: View?) {
    item.onItemClick?.invoke()
  }

}
