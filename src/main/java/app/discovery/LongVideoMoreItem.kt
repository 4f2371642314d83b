package app.discovery

import android.view.View
import android.widget.LinearLayout
import app.resources.ids.R
import g.b.a.B
import g.b.a.H

abstract class LongVideoMoreItem : H<LongVideoMoreItem.MoreItemHolder>() {

    override fun a(holder: MoreItemHolder) {
        super.a(holder)
        // One shared singleton listener. Unbinding in e clears it, so recycled holders keep no
        // click handler.
        holder.moreLayout.setOnClickListener(MoreItemClickListener)
    }

    override fun e(holder: MoreItemHolder) {
        holder.moreLayout.setOnClickListener(null)
    }

    class MoreItemHolder : B() {
        lateinit var moreLayout: LinearLayout

        override fun a(itemView: View) {
            moreLayout = itemView.findViewById(R.id.moreLayout)
        }
    }
}
