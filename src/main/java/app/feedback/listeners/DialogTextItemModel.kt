/*
 * Epoxy list row that shows a line of text in a dialog and sends taps to the model's optional
 * callback through DialogTextItemClickListener.
 */
package app.feedback.listeners

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.zensarel.hlg.R

abstract class DialogTextItemModel : EpoxyModelWithHolder<DialogTextItemModel.ItemHolder>() {

  var text: String = ""
  var callback: (() -> Unit)? = null

  /**
   * Clears the listener so that a recycled view cannot fire this model's callback.
   */
  override fun unbind(holder: ItemHolder) {
    holder.dialogItem.setOnClickListener(null)
  }

  override fun bind(holder: ItemHolder) {
    holder.dialogItem.text = text
    holder.dialogItem.setOnClickListener(DialogTextItemClickListener(this))
  }

  class ItemHolder : EpoxyHolder() {
    lateinit var dialogItem: AppCompatTextView
    override fun bindView(view: View) {
      dialogItem = view.findViewById(R.id.dialogItem)
    }
  }
}
