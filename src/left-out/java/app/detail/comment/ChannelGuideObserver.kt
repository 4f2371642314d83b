/*
 * Passes each true following value to ChannelGuideHolder.show with the stored lifecycle owner and
 * model; false values are ignored.
 */
package app.detail.comment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.detail.charge.DetailCommonViewModel

class ChannelGuideObserver(private val channelGuide: ChannelGuideHolder, private val lifecycleOwner: LifecycleOwner, private val detailModel: DetailCommonViewModel) : Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            channelGuide.show(lifecycleOwner, detailModel)
        }
    }
}
