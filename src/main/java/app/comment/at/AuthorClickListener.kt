/*
 * Forwards a click to the item's onItemClick, but only when both the author and the callback are
 * set.
 */
package app.comment.at

import android.view.View

class AuthorClickListener(val item:AuthorItemModel): View.OnClickListener{

  override fun onClick(v: View) {
    item.author?.let {
      item.onItemClick?.invoke(it)
    }
  }

}
