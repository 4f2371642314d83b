/*
 * Forwards a click on a comment card's head to the owner model's tagClickAction with an empty
 * string.
 */
package app.message

import android.view.View

class ImHeadClickListener(val owner: MessageCommentCardModel,val callback: MessageCommentCardModel.Holder) :View.OnClickListener{

  override fun onClick(v: View?) {
    owner.tagClickAction?.invoke("")
  }

}
