/*
 * Builds each overscroll effect of a RecyclerView from the stock factory, then recolors it with a
 * color resource read through the fragment.
 */
package app.message

import android.widget.EdgeEffect
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.R
import com.zensarel.hlg.ui.im.MessageFragment

class MessageEdgeEffectFactory(val fragment: MessageFragment) : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
        // The stock overscroll effect, tinted transparent.
        return super.createEdgeEffect(view, direction).apply {
            // requireContext throws if the fragment is detached when the list asks for an effect.
            color = ContextCompat.getColor(fragment.requireContext(), R.color.transparent)
        }
    }
}
