/*
 * Starts the holder's Lottie animation; ChannelItemModel posts it 50 ms after showing the view.
 */
package app.feed.channelswitch.item

/**
 * 播放效果动画启动Runnable
 */
class PlayingAnimationRunnable(val holder: ChannelItemModel.ChannelItemHolder) : Runnable {
    /**
     * 执行动画开始
     */
    override fun run() {
        holder.playingLottie.playAnimation()
    }
}
