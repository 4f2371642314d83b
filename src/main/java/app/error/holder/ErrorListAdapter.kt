/*
 * Defines an Epoxy model that shows one error's time and content in a list row and attaches an
 * optional long-press listener. The nested holder looks up the row's three views once in bindView.
 * Each bind then copies errorData into those views, and unbindHolder detaches the listener again.
 */
package app.error.holder

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.errorlog.data.ErrorData
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * errorData is lateinit and is read when bind(holder) runs, so it must be set first.
 */
abstract class ErrorListAdapter : EpoxyModelWithHolder<ErrorListAdapter.ErrorViewHolder>() {

    @JvmField
    var context: Context? = null

    override fun bind(holder: ErrorViewHolder) {
        super.bind(holder)
        holder.errorTime.text = errorData.errorTime
        holder.errorDetail.text = errorData.errorContent
        // A null longClickListener also clears any listener left on a reused row view by an
        // earlier model.
        holder.itemErrorView.setOnLongClickListener(longClickListener)
    }

    /**
     * This is an open method, not an override of an Epoxy callback, and it only removes the
     * long-press listener.
     */
    open fun unbindHolder(holder: ErrorViewHolder) {
        holder.itemErrorView.setOnLongClickListener(null)
    }

    class ErrorViewHolder : EpoxyHolder(){

        lateinit var errorTime: AppCompatTextView
        lateinit var errorDetail: AppCompatTextView
        lateinit var itemErrorView: View

        override fun bindView(itemView: View) {
            errorTime = itemView.findViewById(R.id.errorTime) as AppCompatTextView
            errorDetail = itemView.findViewById(R.id.errorDetail) as AppCompatTextView
            itemErrorView = itemView.findViewById(R.id.item_error_view) as View
        }
    }

    /**
     * The setter is JvmSynthetic, so only Kotlin code can assign errorData; Java callers cannot.
     */
    @set:JvmSynthetic
    lateinit var errorData: ErrorData

    var longClickListener: View.OnLongClickListener? = null
}
