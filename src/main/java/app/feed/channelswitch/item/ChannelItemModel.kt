/*
 * Binds one channel row in an Epoxy list. The holder looks up its views once and builds an endless
 * avatar-rotation animator. bind fills in text, avatar and click handling from the channel and
 * isSelected fields, which must be set before bind runs. A selected row spins its avatar, shows
 * the playing Lottie view and starts it 50 ms later through PlayingAnimationRunnable; an
 * unselected row stops the spin and hides the view. The holder's attach listener stops the spin
 * while the row is off the window and restarts it on reattach when the Lottie view is visible.
 */
package app.feed.channelswitch.item

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.feedback.HashTagIndexDto
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

/**
 * 频道项模型
 */
abstract class ChannelItemModel : EpoxyModelWithHolder<ChannelItemModel.ChannelItemHolder>() {
    /** 频道信息 */
    lateinit var channel: HashTagIndexDto
    /** 点击回调 */
    lateinit var clickListener: (HashTagIndexDto) -> Unit
    /** 是否选中 */
    var isSelected: Boolean = false
    /**
     * 绑定视图并更新
     */
    override fun bind(holder: ChannelItemHolder) {
        super.bind(holder)
        // 设置描述
        holder.channelDesc.text = channel.introduce
        // 根据选中态设置文本颜色
        val textColor = if (isSelected) {
            // The color is set on every bind, selected rows primary and others secondary, so a
            // recycled holder does not keep the previous row's color.
            ContextCompat.getColor(holder.channelTitle.context, app.resources.ids.R.color.color_text_primary)
        } else {
            ContextCompat.getColor(holder.channelTitle.context, app.resources.ids.R.color.color_text_secondary)
        }
        holder.channelTitle.setTextColor(textColor)
        // 标题文本
        holder.channelTitle.text = channel.hashTagName
        // 头像占位与圆形裁剪
        Glide.with(holder.channelAvatar)
            .load(channel.hashTagAvatar.url)
            .placeholder(
                GradientDrawable().apply {
                    val context = holder.channelAvatar.context
                    setColor(ContextCompat.getColor(context, app.resources.ids.R.color.color_btn_disabled))
                    // The gray placeholder gets a 28 dp corner radius while the avatar loads; the
                    // loaded image itself is cut to a circle by CircleCrop.
                    cornerRadius = context.dip(28).toFloat()
                },
            )
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .into(holder.channelAvatar)
        // 点击事件
        holder.channelItem.setOnClickListener {
            // The listener is replaced on each bind, so a recycled holder reports the channel it
            // currently shows.
            clickListener(channel)
        }
        // The spin and Lottie visibility both follow isSelected; the attach listener later reads
        // the Lottie visibility to know whether to spin.
        if (isSelected) {
            holder.animator.start()
            holder.playingLottie.visibility = View.VISIBLE
            holder.playingLottie.postDelayed(
                PlayingAnimationRunnable(holder),
                50,
            )
        } else {
            holder.animator.cancel()
            // Cancel leaves the avatar at whatever angle it had reached, so it is reset to upright
            // here.
            holder.channelAvatar.rotation = 0f
            holder.playingLottie.visibility = View.GONE
        }
    }

    /**
     * 视图持有者
     */
    class ChannelItemHolder : EpoxyHolder() {
        lateinit var channelAvatar: AppCompatImageView
        lateinit var channelTitle: AppCompatTextView
        lateinit var channelDesc: AppCompatTextView
        lateinit var channelItem: LinearLayout
        lateinit var animator: ValueAnimator
        lateinit var playingLottie: LottieAnimationView
        /**
         * 绑定视图
         */
        override fun bindView(itemView: View) {
            channelAvatar = itemView.findViewById(app.resources.ids.R.id.channelAvatar)
            channelTitle = itemView.findViewById(app.resources.ids.R.id.channelTitle)
            channelDesc = itemView.findViewById(app.resources.ids.R.id.channelDesc)
            channelItem = itemView.findViewById(app.resources.ids.R.id.channelItem)
            // Counts 0 to 360 over 6000 ms at constant speed and repeats forever, giving one full
            // turn every 6 seconds; for example, halfway through a cycle animatedValue is 180.
            animator = ValueAnimator.ofInt(0, 360).apply {
                duration = 6000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
                interpolator = LinearInterpolator()
                addUpdateListener { animation ->
                    val angle = animation.animatedValue as Int
                    channelAvatar.rotation = angle.toFloat()
                }
            }
            playingLottie = itemView.findViewById(app.resources.ids.R.id.videoPlayingLottie)
            // Stops the spin while the item is off the window and resumes it for a selected item.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The Lottie view's visibility serves as the selected flag here, since bind
                    // makes it VISIBLE only for a selected row; isStarted keeps an already running
                    // spin from being started again.
                    if (playingLottie.visibility == View.VISIBLE && !animator.isStarted) {
                        animator.start()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    // Cancelling on detach stops an infinite animator from running for a row that
                    // is not on the window.
                    animator.cancel()
                }
            })
        }
    }
}
