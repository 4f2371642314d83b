/*
 * Handles taps on a hashtag chip as a toggle. An unselected chip sends its tag to the model's
 * listener; a selected chip sends null and clears its selected flag.
 */
package app.publish.video

import android.graphics.drawable.GradientDrawable
import android.view.View

class HashTagItemClickListener (
    private val hashTagItem: HashTagItem,
    private val holder: HashTagItem.HashTagViewHolder,
    private val background: GradientDrawable
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!hashTagItem.isSelected()) {
            hashTagItem.getListener()?.invoke(hashTagItem.getHashTag())
        } else {
            hashTagItem.getListener()?.invoke(null)
            // The flag is only cleared here; it is set back to true only by bind on a highlighted
            // chip.
            hashTagItem.setSelected(false)
        }
    }
}
