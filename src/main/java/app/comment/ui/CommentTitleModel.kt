package app.comment.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.R
import g.b.a.B
import g.b.a.H

abstract class CommentTitleModel : H<CommentTitleModel.CommentTitleHolder>() {

    class CommentTitleHolder : B() {

        lateinit var titleText: AppCompatTextView


        override fun a(itemView: View) {
            titleText = itemView.findViewById(R.id.commentTitle)
        }
    }

    /**
     * Nothing is set, so titleText keeps what the layout defines.
     */
    override fun a(holder: CommentTitleHolder) {
    }
}
