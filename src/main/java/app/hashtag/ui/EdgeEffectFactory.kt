/*
 * Gives a RecyclerView the standard overscroll edge effect for each direction, tinted with the
 * common_transparent color resource resolved through the activity.
 */
package app.hashtag.ui

import android.widget.EdgeEffect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class EdgeEffectFactory(private val activity: HashTagChatActivity) : RecyclerView.EdgeEffectFactory() {

    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        val effect = super.createEdgeEffect(view, direction)
        effect.setColor(ContextCompat.getColor(activity, R.color.common_transparent))
        return effect
    }
}
