/*
 * Renders one notice card in an Epoxy list. The holder looks up the card's views once, and bind
 * fills them from messageCard. The card's model value picks the type icon, background and label.
 * Time, description, unread badge and up to three stacked avatars follow. Taps call the optional
 * lambdas. Callers set messageCard and the listeners before the card is bound.
 */
package app.message

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.analytics.EventReporter
import app.utils.DensityUtils
import app.feed.analytics.FeedAnalytics
import app.util.loadCircularImage
import com.zensarel.hlg.R
import com.zensarel.hlg.model.message.MessageCardModel
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class MessageCardItem : EpoxyModelWithHolder<MessageCardItem.NoticeViewHolder>() {

    /**
     * When this is null, bind changes nothing, so a recycled holder keeps the type, text, badge
     * and avatars it showed before.
     */
    var messageCard: MessageCardModel? = null
    var longClickListener: (() -> Unit)? = null
    var clickListener: (() -> Unit)? = null

    override fun bind(holder: NoticeViewHolder) {
        // Only models 3, 4 and 5 set the icon, background and label; any other value leaves what a
        // recycled holder showed before.
        when (messageCard?.model) {
            3 -> {
                holder.noticeType.setBackgroundResource(2131231136)
                holder.noticeType.setImageResource(2131231995)
                holder.noticeTypeText.text = holder.noticeTypeText.context.getString(2131826181)
            }
            4 -> {
                holder.noticeType.setBackgroundResource(2131231133)
                holder.noticeType.setImageResource(2131232004)
                holder.noticeTypeText.text = holder.noticeTypeText.context.getString(2131826185)
            }
            5 -> {
                holder.noticeType.setBackgroundResource(2131231135)
                holder.noticeType.setImageResource(2131232005)
                holder.noticeTypeText.text = holder.noticeTypeText.context.getString(2131826204)
            }
        }

        messageCard?.also {
            holder.noticeTime.text = it.timeStamp
            holder.noticeContent.text = it.desc

            // A count of zero or less hides the badge; for example, 7 shows the text "7".
            if (it.redPointNum > 0) {
                holder.noticeRedDot.visibility = View.VISIBLE
                holder.noticeRedDot.text = it.redPointNum.toString()
            } else {
                holder.noticeRedDot.visibility = View.GONE
            }
            //头像区域
            bindAvatars(holder.noticeHeadLayout, it.avatarList)

            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            holder.noticeLayout.setOnLongClickListener {
                longClickListener?.invoke()
                true
            }

            // The lambdas are read at tap time, so reassigning them after bind still takes effect.
            holder.noticeLayout.setOnClickListener { clickListener?.invoke() }
        }
    }

    /**
     * Only i == 4 sends an event, tagged with the action name derived from the card's model.
     */
    open fun trackNewsClick(i: Int, holder: NoticeViewHolder) {
        if (i == 4) {
            EventReporter.reportAdvancedEvent(
                    "NEWS_CARD",
                    "822947",
                    Bundle().apply {
                        putString("news_type", FeedAnalytics.getActionName(messageCard?.model))
                    }
            )
        }
    }

    /**
     * A null list leaves the layout untouched; an empty list clears it and adds nothing.
     */
    fun bindAvatars(layout: FrameLayout, avatars: List<String>?) {

        if (avatars != null) {
            layout.removeAllViews()
            // Only the first three avatars are shown; for example, five URLs keep indices 0 to 2.
            val avatarListTemp = if (avatars.count() > 3) {
                avatars.subList(0, 3)
            } else {
                avatars
            }

            val mContext = layout.context
            // Walks from the last index down, so index 0 is added last and draws on top. Each
            // frame is offset index × 16 dp, so three avatars sit at 32, 16 and 0 dp.
            for (index in avatarListTemp.count() - 1 downTo 0) {
                val mImageView = AppCompatImageView(mContext)
                val mLayout = FrameLayout(mContext)
                val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                // Each 34 dp frame holds a centred 28 dp image, which leaves a 3 dp border of the
                // frame background on every side.
                layoutParams.width = DensityUtils.dpToPx(mContext, 34)
                layoutParams.height = DensityUtils.dpToPx(mContext, 34)
                layoutParams.leftMargin = DensityUtils.dpToPx(mContext, index * 16)

                mImageView.loadCircularImage(
                        avatarListTemp[index],
                        DensityUtils.dpToPxFloat(mImageView.context, 0f),
                        ContextCompat.getColor(mContext, 2131102133)
                )

                mImageView.layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    gravity = Gravity.CENTER
                    width = DensityUtils.dpToPx(mContext, 28f)
                    height = DensityUtils.dpToPx(mContext, 28f)
                }

                mLayout.setBackgroundResource(2131231115)
                mLayout.layoutParams = layoutParams
                mLayout.clipChildren = false
                mLayout.addView(mImageView)
                layout.addView(mLayout)
            }
        }
    }

    open fun bindExtras(holder: NoticeViewHolder) {

    }

    /**
     * The fields are lateinit and filled in bindView; reading any of them before Epoxy calls
     * bindView throws.
     */
    class NoticeViewHolder : EpoxyHolder() {

        lateinit var noticeLayout: ConstraintLayout
        lateinit var noticeType: AppCompatImageView
        lateinit var noticeTypeText: AppCompatTextView
        lateinit var noticeTime: AppCompatTextView
        lateinit var noticeContent: AppCompatTextView
        lateinit var noticeHeadLayout: FrameLayout
        lateinit var noticeRedDot: AppCompatTextView

        override fun bindView(itemView: View) {
            noticeLayout = itemView.findViewById(R.id.noticeLayout)
            noticeType = itemView.findViewById(R.id.noticeType)
            noticeTypeText = itemView.findViewById(R.id.noticeTypeText)
            noticeTime = itemView.findViewById(R.id.noticeTime)
            noticeContent = itemView.findViewById(R.id.noticeContent)
            noticeHeadLayout = itemView.findViewById(R.id.noticeHeadLayout)
            noticeRedDot = itemView.findViewById(R.id.noticeRedDot)
        }
    }
}
