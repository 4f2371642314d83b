/*
 * Binds one half-width feed card held in an Epoxy ViewHolder. bind sizes the cover from the first
 * cover's aspect ratio, loads the cover and avatar with Glide, and builds a title from an optional
 * elite prefix, an optional hashtag prefix and the title with its newlines removed. Visibility
 * callbacks and an ON_PAUSE lifecycle observer drive analytics: a show event stamps
 * holder.timestamp and adds the item id to exposedIds, and hide and exit-stay events report the
 * time elapsed since that stamp. bind adds the holder's observer to lifecycleOwner and unbind
 * removes it, so each bind must be paired with an unbind.
 */
package app.feed.menu

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.CoverLabelView
import com.zensarel.hlg.ui.components.feed.EllipsizeTextView
import com.zensarel.hlg.ui.components.feed.MultiFeedCoverContainer
import com.zensarel.hlg.ui.hashtag.HashTagActivity
import app.analytics.EventReporter
import app.common.ServerConfig
import app.detail.charge.VideoPlayerViewModel
import app.feed.analytics.FeedAnalytics
import org.jetbrains.anko.dip
import timber.log.Timber
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * Abstract, so each subclass supplies the layout and can override the corner radius, setViewHeight
 * and the onCoverSizeChanged hook. feedItem, coverClick and lifecycleOwner are lateinit and must
 * be assigned before bind runs, or reading them throws.
 */
abstract class MultiFeedBinder : EpoxyModelWithHolder<MultiFeedBinder.ViewHolder>() {

    lateinit var feedItem: Feed
    var query: String? = null
    var tabName: String? = null
    var pageFrom: String? = null
    /**
     * Zero-based; every report sends it as pos = position + 1, so the first card reports 1.
     */
    var position: Int = 0
    lateinit var coverClick: (Int) -> Unit // 第一个参数为index
    /**
     * Card width is derived from this in bind. At 0, that width would come out negative.
     */
    var screenWidth: Int = 0
    lateinit var lifecycleOwner: LifecycleOwner
    var showHashTag: Boolean = false
    var visibilityListener: ((Boolean) -> Unit)? = null
    var onTextClick: ((String) -> Unit)? = null
    var longClickEnabled: Boolean = false // 是否允许长按反馈
    /**
     * Chooses the hashtag prefix colour: text_1 when true, primary when false.
     */
    var highlighted: Boolean = true
    /**
     * Holds the ids that have had a show event. The pause handler reports stay and hide only for
     * ids found here. Event 1 removes the id again.
     */
    var exposedIds: MutableSet<String> = mutableSetOf()

    /**
     * Assigned once in init. Every branch looks up VideoPlayerViewModel from the object it builds.
     * A runtime type that matches no branch throws NoWhenBranchMatchedException, so construction
     * fails.
     */
    val viewModel: VideoPlayerViewModel

    init {
        val vitaBuilder = g.c.a.b.a(this).a(g.c.a.e.b.a)
        val model: ViewModel = when (vitaBuilder.a()) {
            is g.c.a.e.c -> {
                val singleOwner = vitaBuilder.a() as g.c.a.e.c
                g.c.a.b.a(singleOwner).a(singleOwner.a(), null)[VideoPlayerViewModel::class.java]
            }

            is g.c.a.e.a -> {
                val multipleOwner = vitaBuilder.a() as g.c.a.e.a
                g.c.a.b.a(multipleOwner)
                    .a(VideoPlayerViewModel::class.java, multipleOwner.a(), null)[VideoPlayerViewModel::class.java]
            }

            is g.c.a.e.b -> {
                g.c.a.b.a(vitaBuilder.a() as g.c.a.e.b)
                    .a(null as ViewModelProvider.Factory?)[VideoPlayerViewModel::class.java]
            }

            else -> throw NoWhenBranchMatchedException()
        }
        viewModel = model as VideoPlayerViewModel
    }

    class ViewHolder : EpoxyHolder() {
        lateinit var coverContainer: MultiFeedCoverContainer
        lateinit var cover: AppCompatImageView
        lateinit var title: EllipsizeTextView
        lateinit var multiLayout: ViewGroup
        lateinit var authorAvatar: AppCompatImageView
        lateinit var authorNickName: AppCompatTextView
        lateinit var desc: AppCompatTextView
        lateinit var pictureTag: AppCompatImageView
        lateinit var coverLabel: CoverLabelView

        /**
         * Zero means no show is currently recorded. reportShow sets it, and event 1 resets it
         * after reporting a hide.
         */
        var timestamp: Long = 0L
        /**
         * Reassigned on every bind, so the observer built once in bindView always calls the
         * handler for the currently bound feedItem.
         */
        lateinit var onCustomPause: () -> Unit
        lateinit var lifecycleObserver: LifecycleObserver

        override fun bindView(itemView: View) {
            // One observer object per holder. bind adds it and unbind removes it. Without the
            // removal, a recycled holder would keep receiving ON_PAUSE from the owner.
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() = onCustomPause()
            }

            coverContainer = itemView.findViewById(R.id.coverContainer)
            cover = itemView.findViewById(R.id.cover)
            title = itemView.findViewById(R.id.title)
            multiLayout = itemView.findViewById(R.id.multiLayout)
            authorAvatar = itemView.findViewById(R.id.authorAvatar)
            authorNickName = itemView.findViewById(R.id.authorNickName)
            desc = itemView.findViewById(R.id.desc)
            pictureTag = itemView.findViewById(R.id.pictureTag)
            coverLabel = itemView.findViewById(R.id.coverLabel)
        }
    }

    fun reportHide(holder: ViewHolder) {
        val params = FeedAnalytics.buildFeedBundle(
            feedItem,
            pageFrom
        )
        // buildFeedBundle may return null. In that case no extras are added and null is passed to
        // the reporter.
        params?.apply {
            putString("stay_length", (System.currentTimeMillis() - holder.timestamp).toString())
            tabName?.let { putString("tab_name", it) }
            feedItem.recInfo?.let { putString("rec_info", it) }
            putInt("pos", position + 1)
            query?.let { putString("query", it) }
            // putString inside let returns non-null, so the elvis branch runs only when feedLabel
            // is null. is_tag is therefore always set exactly once.
            feedItem.feedLabel?.let {
                putString("tag_name", it.labelName)
                putBoolean("is_tag", true)
            } ?: putBoolean("is_tag", false)
        }
        // stay_length is measured from holder.timestamp. That is why event 1 calls this only when
        // the stamp is non-zero.
        EventReporter.reportAdvancedEvent("WORK_CARD_LEAVE", "879144", params)
        Timber.tag("feed multi hide ${feedItem.title}")
    }

    fun reportShow(holder: ViewHolder) {
        val params = FeedAnalytics.buildFeedBundle(
            feedItem,
            pageFrom
        )?.apply {
            query?.let { putString("query", it) }
            tabName?.let { putString("tab_name", it) }
            feedItem.recInfo?.let { putString("rec_info", it) }
            putInt("pos", position + 1)
            feedItem.feedLabel?.let {
                putString("tag_name", it.labelName)
                putBoolean("is_tag", true)
            } ?: putBoolean("is_tag", false)
        }
        EventReporter.reportAdvancedEvent("WORK_CARD", "879145", params)
        // Stamped after reporting, and read later by reportHide and reportExitStay.
        holder.timestamp = System.currentTimeMillis()
        Timber.tag("feed multi show ${feedItem.title}")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun bind(holder: ViewHolder) {
        // Runs on ON_PAUSE. It reports only for items still in exposedIds, so a card that was
        // never shown, or was already hidden, sends nothing on pause.
        holder.onCustomPause = {
            if (exposedIds.contains(feedItem.itemId)) {
                reportExitStay(holder)
                reportHide(holder)
            }
        }
        // Added before the cover is sized. unbind removes the same observer instance.
        lifecycleOwner.lifecycle.addObserver(holder.lifecycleObserver)

        val context = holder.cover.context
        // Takes three 5dp gaps from the screen width and halves the rest. Example: at 1080px and
        // density 3, each dip(5) is 15, so (1080 − 45) / 2 = 517.
        val width =
            (screenWidth - context.dip(5) - context.dip(5) - context.dip(5)) / 2
        var height = width

        // Throws if feedItem.cover is empty. Only the first cover drives the size.
        val coverInfo = feedItem.cover[0]
        val aspectRatio = coverInfo.height.toFloat() / coverInfo.width
        val isVertical = aspectRatio > 16.0f / 9.0f
        val is16To9 = coverInfo.height.toFloat() * 16 == coverInfo.width.toFloat() * 9
        val isVerticalRectangle = coverInfo.height.toFloat() / coverInfo.width >= 1
        // Checked in order, using a width of 517. A 1000×2000 cover has ratio 2 > 16/9, so it is
        // vertical: 919. A 1920×1080 cover is 16:9: 387 with cutCoverFlag, otherwise 517. A
        // 1000×1500 cover has ratio 1.5: 775. Any other landscape cover is square. A 0×0 cover
        // gives a NaN ratio, but 0 == 0 still selects the 16:9 branch.
        height = when {
            isVertical -> (width / 9.0f * 16.0f).toInt()
            is16To9 -> if (feedItem.cutCoverFlag) (width * 3.0f / 4).toInt() else width
            isVerticalRectangle -> (coverInfo.height.toFloat() / coverInfo.width * width).toInt()
            else -> width
        }

        holder.coverContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            this.width = width
            this.height = height
        }
        holder.cover.updateLayoutParams<RelativeLayout.LayoutParams> {
            // Insets the image by dip(0.6f) on each side, so a thin edge of the container stays
            // visible around it.
            this.width = width - context.dip(0.6f) * 2
            this.height = height - context.dip(0.6f) * 2
        }

        // Static images get CenterCrop then RoundedCorners. optionalTransform applies the same
        // pair to animated WebP drawables. The placeholder is a feed_bg shape with the same
        // radius.
        Glide.with(holder.cover)
            .load(coverInfo.url)
            .placeholder(GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, R.color.feed_bg))
                cornerRadius = context.resources.getDimension(cornerRadiusRes)
            })
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(context.resources.getDimensionPixelSize(cornerRadiusRes))
                )
            )
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(context.resources.getDimensionPixelSize(cornerRadiusRes))
                    )
                )
            )
            .into(holder.cover)

        // The hashtag prefix appears only when showHashTag is on, the build is not lite, and the
        // first hashtag has a name.
        val originTitle = feedItem.title ?: ""

        // 构建话题标签模板字符串
        val hashTagTemplate =
            if (showHashTag && !ServerConfig.appInfo.isLiteBuild) feedItem.hashTags?.getOrNull(0)
                ?.hashtagName?.let {
                    "${holder.title.context.getString(R.string.feed_hash_tag_place, it)}\r\r"
                }
            else null

        // 获取话题ID
        val tagId = feedItem.hashTags?.getOrNull(0)?.hashtagId

        // 构建精华模板字符串
        val bestTagTemplate =
            if (feedItem.eliteStatus == 1) context.getString(R.string.feed_elite) else ""

        // 组合完整的标题（用于显示和计算）
        val fullTitle = bestTagTemplate + (hashTagTemplate ?: "") + originTitle.replace("\n", "")

        // 检查标题是否为空
        if (fullTitle.isBlank()) {
            // GONE also applies when the title has only whitespace and there are no prefixes.
            holder.title.visibility = View.GONE
        } else {
            holder.title.visibility = View.VISIBLE

            // 设置话题文本颜色
            val hashTagColor = if (highlighted) {
                ContextCompat.getColor(context, R.color.text_1)
            } else {
                ContextCompat.getColor(context, R.color.primary)
            }

            // 设置新的话题文本
            if (!hashTagTemplate.isNullOrEmpty()) {
                holder.title.setHeadText(hashTagTemplate, hashTagColor) {
                    // 获取话题ID并导航到HashTagActivity
                    tagId?.let { id ->
                        HashTagActivity.navigate(id, feedItem.hashTags?.get(0)?.hashtagName)
                    }
                }
                // 设置LinkMovementMethod以确保点击事件被正确处理
                holder.title.movementMethod = LinkMovementMethod.getInstance()
                holder.title.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            } else {
                // 如果没有话题，清理
                holder.title.setHeadText("", hashTagColor) {}
            }

            // 计算文本是否超过给定宽度
            val textWidth = holder.title.paint.measureText(fullTitle)

            // 检查是否超过一行（width - 6dp）
            if (textWidth >= width - context.dip(6)) {
                setViewHeight(holder.title, 38, context)
            } else {
                setViewHeight(holder.title, 19, context)
            }

            holder.title.textStyle = R.style.video_list_feed_author_name
            // Receives the index ranges already shifted by buildHashTagSpans, so they line up with
            // fullTitle rather than the raw title.
            holder.title.setContentIndexes(
                buildHashTagSpans(hashTagTemplate, bestTagTemplate, feedItem.titleIndex),
                ContextCompat.getColor(context, R.color.text_1)
            )

            // 设置标题的点击监听器
            holder.title.setOnClickListener(EmptySelectionClickListener(this, holder))

            // 设置精华信息
            if (feedItem.eliteStatus == 1) {
                holder.title.setEliteText(
                    ContextCompat.getDrawable(context, R.drawable.icon_elite_12),
                    context.getString(R.string.feed_elite),
                    style = R.style.work_elite_tag_text_style
                )
            } else {
                holder.title.setEliteText(null, "", 0)
            }

            // 设置全部文本内容
            holder.title.text = fullTitle
        }

        // multiLayout, the title and coverContainer each get a listener built from this binder.
        // unbind clears the multiLayout and title listeners.
        holder.multiLayout.setOnClickListener(CloseClickListener(this))

        // pictureTag shows only when the first media entry's type is not 2. A null or empty list
        // hides it.
        if (feedItem.mediaInfoList?.isNotEmpty() == true) {
            if (feedItem.mediaInfoList?.get(0)?.mediaType != 2) {
                holder.pictureTag.visibility = View.VISIBLE
            } else {
                holder.pictureTag.visibility = View.GONE
            }
        } else {
            holder.pictureTag.visibility = View.GONE
        }

        // The avatar gets CenterCrop then CircleCrop, and is delivered through a CoverImageTarget
        // built from the holder rather than directly into the view.
        holder.authorNickName.text = feedItem.author.nickName
        Glide.with(holder.authorAvatar)
            .load(feedItem.author.avatar.url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    CircleCrop()
                )
            )
            .into(CoverImageTarget(holder))
        holder.desc.text = feedItem.content

        // 设置封面标签
        feedItem.feedLabel?.let { label ->
            holder.coverLabel.setLabel(label)
            holder.coverLabel.visibility = View.VISIBLE
        } ?: run {
            holder.coverLabel.visibility = View.GONE
        }

        // 添加长按监听器
        if (longClickEnabled) {
            // The long-click listener is attached only when enabled. Nothing here clears it when
            // the flag is off.
            holder.coverContainer.setOnLongClickListener(LongPressFeedbackListener(this, holder, context))
        }

        // 设置触摸事件监听器
        holder.coverContainer.setOnTouchListener(ConsumeTouchListener)

        // 设置普通的点击监听器
        holder.coverContainer.setOnClickListener(RetryClickListener(this))

        // Called last, with the same width and height applied to coverContainer, so a subclass
        // sees the final title setup.
        onCoverSizeChanged(holder.title, width, height)
    }

    /**
     * Requires a LinearLayout parent, or the cast throws. Assigning layoutParams back is what
     * triggers the relayout.
     */
    open fun setViewHeight(view: View, desiredHeightDp: Int, context: Context) {
        val layoutParams = view.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = context.dip(desiredHeightDp)
        view.layoutParams = layoutParams
    }

    fun buildHashTagSpans(
        hashTagTemplate: String?,
        bestTagTemplate: String,
        indices: List<HashTagIndex>?
    ): ArrayList<EllipsizeTextView.SpanBounds> {
        val headText = hashTagTemplate ?: ""
        // A null hashtag template counts as length 0, so only the elite prefix shifts the indices.
        val startPlace: Int = headText.length + bestTagTemplate.length

        val span = arrayListOf<EllipsizeTextView.SpanBounds>()
        val rawTitle = feedItem.title ?: ""
        indices?.forEach {
            // Indices are relative to the raw title, so they are shifted past the elite and
            // hashtag prefixes. For example, with a 2-char elite prefix and an 8-char hashtag
            // prefix, a range 0..3 becomes 10..13. Newlines are stripped from the displayed
            // title, so those before each bound are subtracted.
            span.add(
                EllipsizeTextView.SpanBounds(
                    it.first + startPlace - newlinesBefore(rawTitle, it.first),
                    it.last + startPlace - newlinesBefore(rawTitle, it.last)
                )
            )
        }
        // Empty when indices is null.
        return span
    }

    /**
     * A negative index is clamped to 0 and counts no newlines. An index past the end counts every
     * newline in the text.
     */
    private fun newlinesBefore(text: String, index: Int): Int =
        text.take(index.coerceAtLeast(0)).count { c -> c == '\n' }

    /**
     * 封面尺寸变化后的回调，子类可重写
     * @param title 标题 TextView
     * @param coverWidth 封面宽度
     * @param coverHeight 封面高度
     */
    open fun onCoverSizeChanged(title: View, coverWidth: Int, coverHeight: Int) {}

    /**
     * Read both as a float radius for the placeholder and as a pixel size for RoundedCorners.
     */
    open val cornerRadiusRes = R.dimen.feed_cover_video_corner_radius

    /**
     * Passes the zero-based position, which the field comment calls the index. coverClick must be
     * assigned first.
     */
    fun fireCoverClick() {
        coverClick(position)
    }

    override fun unbind(holder: ViewHolder) {
        lifecycleOwner.lifecycle.removeObserver(holder.lifecycleObserver)
        holder.multiLayout.setOnClickListener(null)
        holder.title.setOnClickListener(null)
        // 清理话题头部文本
        holder.title.setHeadText("", 0) {}
        // 清理可能的 span
        if (holder.title.text is SpannableString) {
            val spannable = holder.title.text as SpannableString
            val spans = spannable.getSpans(0, spannable.length, ClickableSpan::class.java)
            for (span in spans) {
                spannable.removeSpan(span)
            }
        }
    }

    /**
     * Event 4 records the exposure and reports a show. Event 1 forgets it and reports a hide only
     * if a show stamp exists. Event 6 reports the stay without touching the stamp or the set.
     */
    override fun onVisibilityStateChanged(event: Int, holder: ViewHolder) {
        when (event) {
            4 -> {
                exposedIds.add(feedItem.itemId)
                reportShow(holder)
            }

            1 -> {
                exposedIds.remove(feedItem.itemId)
                if (holder.timestamp != 0L) reportHide(holder)
                holder.timestamp = 0L
            }
        }

        when (event) {
            6 -> if (holder.timestamp != 0L) reportExitStay(holder)
        }
    }


    fun reportExitStay(holder: ViewHolder) {
        val params = FeedAnalytics.buildFeedBundle(
            feedItem,
            pageFrom
        )?.apply {
            // timestamp is set only by reportShow and cleared on hide.
            putString("stay_length", (System.currentTimeMillis() - holder.timestamp).toString())
            // Written unconditionally, unlike the other reports, so a null tabName is stored as a
            // null entry.
            putString("tab_name", tabName)
            feedItem.recInfo?.let { putString("rec_info", it) }
            feedItem.feedLabel?.let {
                putString("tag_name", it.labelName)
                putBoolean("is_tag", true)
            } ?: putBoolean("is_tag", false)
            putInt("pos", position + 1)
        }
        // Unlike reportHide, this leaves holder.timestamp and exposedIds unchanged.
        EventReporter.reportAdvancedEvent("WORK_CARD_TO_LEAVE", "2481783", params)
    }
}
