package app.error.holder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.errorlog.data.ErrorData
import com.zensarel.hlg.R
import g.b.a.B
import g.b.a.H

/**
 * errorData is lateinit and is read when a(holder) runs, so it must be set first.
 */
abstract class ErrorListAdapter : H<ErrorListAdapter.ErrorViewHolder>() {

    @JvmField
    var context: Context? = null

    override fun a(holder: ErrorViewHolder) {
        super.a(holder)
        holder.errorTime.text = errorData.errorTime
        holder.errorDetail.text = errorData.errorContent
        // A null longClickListener removes any listener left from an earlier item.
        holder.itemErrorView.setOnLongClickListener(longClickListener)
    }

    /**
     * Clears the listener so a reused holder keeps no reference to earlier data.
     */
    open fun unbindHolder(holder: ErrorViewHolder) {
        holder.itemErrorView.setOnLongClickListener(null)
    }

    class ErrorViewHolder : B(){

        lateinit var errorTime: AppCompatTextView
        lateinit var errorDetail: AppCompatTextView
        lateinit var itemErrorView: View

        /**
         * Throws if the layout lacks any of these ids or the errorTime and errorDetail views are
         * not AppCompatTextView.
         */
        override fun a(itemView: View) {
            errorTime = itemView.findViewById(R.id.errorTime) as AppCompatTextView
            errorDetail = itemView.findViewById(R.id.errorDetail) as AppCompatTextView
            itemErrorView = itemView.findViewById(R.id.item_error_view) as View
        }
    }

    @set:JvmSynthetic
    lateinit var errorData: ErrorData

    var longClickListener: View.OnLongClickListener? = null
}
