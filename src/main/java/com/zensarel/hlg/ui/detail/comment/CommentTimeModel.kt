package com.zensarel.hlg.ui.detail.comment

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The time label the comment list puts above a comment written a while after the one before it
 * (the text is TimeUtils2.formatCommentTime's: "just now", "5 minutes ago", a date ...).
 */
class CommentTimeModel : EpoxyModel<AppCompatTextView>() {
    private var timeText: CharSequence = ""

    fun setTimeText(text: CharSequence): CommentTimeModel {
        timeText = text
        return this
    }

    /** No layout: the label is built in code; the id doubles as the list's view type. */
    override fun getDefaultLayout(): Int = R.id.commentTime

    override fun getViewType(): Int = R.id.commentTime

    override fun buildView(parent: ViewGroup): View = AppCompatTextView(parent.context).apply {
        id = R.id.commentTime
        gravity = Gravity.CENTER
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bind(view: AppCompatTextView) {
        view.text = timeText
    }

    override fun equals(other: Any?): Boolean =
        other is CommentTimeModel && super.equals(other) && other.timeText.toString() == timeText.toString()

    override fun hashCode(): Int = 31 * super.hashCode() + timeText.toString().hashCode()
}
