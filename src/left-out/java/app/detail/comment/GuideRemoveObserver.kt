/*
 * Removes the channel guide when the liked value turns true; false and null are ignored.
 */
package app.detail.comment

import androidx.lifecycle.Observer

class GuideRemoveObserver(private val channelGuide: ChannelGuideHolder) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        if(t == true){
            channelGuide.removeGuideView()
        }
    }
}
