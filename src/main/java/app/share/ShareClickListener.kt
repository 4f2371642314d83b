/*
 * On tap, stops the icon's animation and plays its cancel animation before running the model's
 * listener.
 */
package app.share

import android.view.View

class ShareClickListener(
    private val model: ShareActionModel,
    private val holder : ShareActionModel.Holder
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.shareIcon.finishPlaying()
        holder.shareIcon.playCancelAnimation(false)
        model.listener()
    }
}
