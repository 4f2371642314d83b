/*
 * Supplies the comment list's overscroll edge effects, tinting each one with the color resource
 * R.color.transparent resolved through the dialog's context.
 */
package app.detail.comment

import android.widget.EdgeEffect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.R
import com.zensarel.hlg.ui.detail.video.VideoCommentDialog

class CommentEdgeEffectFactory(val dialog: VideoCommentDialog) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        // The superclass builds the effect, and only its color is replaced, once for each effect
        // created.
        return super.createEdgeEffect(view, direction).apply {
            color = ContextCompat.getColor(
                dialog.requireContext(), R.color.transparent
            )
        }
    }
}
