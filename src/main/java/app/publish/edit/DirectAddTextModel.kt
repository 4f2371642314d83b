/*
 * Binds a clickable spacer block in an Epoxy list. Each bind sets the block's height from a
 * dimension resource and makes a click call directAddText with an empty id.
 */
package app.publish.edit

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dimen

abstract class DirectAddTextModel : EpoxyModelWithHolder<DirectAddTextModel.Holder>() {

    lateinit var directAddText: (id: String) -> Unit

    override fun bind(holder: Holder) {
        // The block's layout params must be RecyclerView.LayoutParams, since updateLayoutParams
        // casts to that type.
        holder.block.updateLayoutParams<RecyclerView.LayoutParams> {
            height = holder.block.context.dimen(2131166120)
        }
        holder.block.setOnClickListener(ClearTextClickListener(this@DirectAddTextModel))
    }

    class Holder : EpoxyHolder() {
        lateinit var block: View
        override fun bindView(itemView: View) {
            block = itemView.findViewById(R.id.block)
        }
    }
}
