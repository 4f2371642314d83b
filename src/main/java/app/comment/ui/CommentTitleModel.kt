/*
 * Defines an Epoxy row with a single title text view, looked up by the commentTitle id. bind
 * writes nothing to it, so the row shows what the layout gives that view.
 */
package app.comment.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CommentTitleModel : EpoxyModelWithHolder<CommentTitleModel.CommentTitleHolder>() {

    class CommentTitleHolder : EpoxyHolder() {

        lateinit var titleText: AppCompatTextView


        override fun bindView(itemView: View) {
            titleText = itemView.findViewById(R.id.commentTitle)
        }
    }

    override fun bind(holder: CommentTitleHolder) {
    }
}
