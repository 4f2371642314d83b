package app.publish.edit

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import g.b.a.B
import g.b.a.H
import org.jetbrains.anko.dimen

abstract class DirectAddTextModel : H<DirectAddTextModel.Holder>() {

    /**
     * Must be assigned before the block can be clicked, since an unset lateinit throws.
     */
    lateinit var directAddText: (id: String) -> Unit

    /**
     * Each bind resets the row height from a dimension resource. A click then sends an empty id,
     * not this model's id.
     */
    override fun a(holder: Holder) {
        holder.block.updateLayoutParams<RecyclerView.LayoutParams> {
            height = holder.block.context.dimen(2131166120)
        }
        holder.block.setOnClickListener(ClearTextClickListener(this@DirectAddTextModel))
    }

    class Holder : B() {
        lateinit var block: View
        override fun a(itemView: View) {
            block = itemView.findViewById(R.id.block)
        }
    }
}
