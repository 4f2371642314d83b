/*
 * Renders an @-mention inside a comment as a clickable span. A click passes the mentioned user's
 * id to the model's onTextClick and sets the shared flag, which CommentTapListener reads to skip
 * its own action for that tap. The span is drawn without underline in a color resolved from the
 * comment view's context.
 */
package app.comment.ui

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zensarel.hlg.api.AtItemModel
import kotlin.jvm.internal.Ref

class AtMentionSpan(
    val atItem: AtItemModel,
    val text: SpannableString,
    val model: CommentModel,
    val holder: CommentModel.CommentHolder,
    val clickedFlag: Ref.BooleanRef
) : ClickableSpan() {

    override fun onClick(widget: View) {
        model.onTextClick?.invoke(atItem.userId)
        clickedFlag.element = true
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.setUnderlineText(false)
        ds.setColor(ContextCompat.getColor(holder.comment.context, 2131099793))
    }
}
