/*
 * Epoxy model that draws one recommended-author card in the follow feed. Its bind fills a
 * RecommendFollowHolder from the recommend, expanded and titleVisibility fields, and the holder's
 * bindView must have found every view before that. Around each follow, the follow button reads and
 * writes login and feedback flags shared through FeedbackState. Tapping the card passes the
 * recommend to FollowRecommendClickListener, which opens the author's profile.
 */
package app.feed.follow

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.common.FeedbackState
import app.common.ProfileManager
import app.fans.genderIcon
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.follow.FollowRecommend
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.components.HashTagFollowButton
import com.zensarel.hlg.ui.components.discovery.HashTagRankCardImageList
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import l.a.w_2
import org.jetbrains.anko.dip

abstract class RecommendFollowItem : EpoxyModelWithHolder<RecommendFollowItem.RecommendFollowHolder>() {

    /**
     * When null, bind applies only titleVisibility and leaves every other view as the holder last
     * had it.
     */
    var recommend: FollowRecommend? = null
    /**
     * True shows the cover image list with a 12dp header bottom margin; false hides the list and
     * uses a 2-pixel margin.
     */
    var expanded: Boolean = false
    /**
     * Any value other than View.VISIBLE, View.INVISIBLE included, hides the title with View.GONE.
     */
    var titleVisibility = View.VISIBLE

    @SuppressLint("SetTextI18n")
    override fun bind(holder: RecommendFollowHolder) {
        if (titleVisibility == View.VISIBLE) {
            holder.recommendTitle.visibility = View.VISIBLE
        } else {
            holder.recommendTitle.visibility = View.GONE
        }
        recommend?.let { recommend ->
            holder.followButton.setBeforeClick {
                FeedbackState.instance._visibleFlag.value = !UserManager.instance.isLogined
            }
            holder.followButton.followCallback = { follow ->
                val visibleFlag = FeedbackState.instance._visibleFlag.value!!
                if (visibleFlag && follow) { //关注动作完成
                    val ctx = holder.followButton.context
                    // A missing profile or follow count leaves follows null, so the enabled flag
                    // becomes false; for example, follows 3 gives true and 0 gives false.
                    val follows = ProfileManager.instance.authorLiveData.value?.follows?.toInt()
                    Toast.makeText(ctx, R.string.followd, Toast.LENGTH_SHORT).show()
                    FeedbackState.instance._enabledFlag.value = follows != null && follows >= 1
                }
                FeedbackState.instance._visibleFlag.value = false
            }
            holder.followButton.bind(recommend.author.userId)

            holder.gpFollowButton.forceInvisible = true
            // the header's bottom margin depends on whether the image list is shown
            val space = if (expanded) {
                holder.headerLayout.context.dip(12)
            } else {
                2
            }
            val lp = holder.headerLayout.layoutParams as LinearLayout.LayoutParams
            // The layout params are replaced only when the margin differs, so a recycled holder
            // that already has the right margin is not laid out again.
            if (lp.bottomMargin != space) {
                holder.headerLayout.updateLayoutParams<LinearLayout.LayoutParams> {
                    bottomMargin = space
                }
            }
            holder.imageList.visibility = if (expanded) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Covers are set only when the card is expanded and has at least four feeds, and only
            // the first four are used, so the list gets zero to four images; otherwise covers is
            // left as it was.
            if (expanded && recommend.itemList.size >= 4) {
                val images = ArrayList<ImageInfo>()
                recommend.itemList.subList(0, 4).forEach {
                    // one image per feed, feeds without one are skipped
                    val image = w_2.f(it.cover)
                    image?.let { images.add(it) }
                }
                holder.imageList.covers = images
            }
            // The set-top label is always hidden on recommendation cards.
            holder.authorSetTop.visibility = View.GONE
            // A rounded placeholder in the card background colour shows while loading. Bitmaps are
            // center-cropped and then circle-cropped, and the optional WebP transform gives
            // animated WebP drawables the same crop.
            Glide.with(holder.authorAvatar)
                .load(recommend.author.avatar.url)
                .placeholder(
                    GradientDrawable().apply {
                        setColor(
                            ContextCompat.getColor(
                                holder.authorAvatar.context,
                                R.color.feed_card_background
                            )
                        )
                        cornerRadius = holder.authorAvatar.context.dip(16).toFloat()
                    }
                )
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
                )
                .into(holder.authorAvatar)
            holder.authorNickName.text = recommend.author.nickName
            // Only certificate status 1 shows the verified badge; a null certificate hides it.
            holder.verifiedPersonal.visibility =
                if (recommend.author.certificate?.status == 1) View.VISIBLE else View.GONE
            // A null reason sets empty text, so a recycled view does not keep the previous card's
            // text.
            holder.authorDesc.text = recommend.reasonDesc ?: ""
            val genderDrawable =
                recommend.author.gender.genderIcon(holder.gender.context)
            // The icon is hidden first, so an author whose gender gives no icon does not keep the
            // previous card's icon.
            holder.gender.visibility = View.GONE
            genderDrawable?.let {
                holder.gender.visibility = View.VISIBLE
                holder.gender.setImageResource(it)
            }
            // A new listener is made on every bind and holds this recommend, so a recycled view
            // opens the current author.
            holder.recommendFollowContainer.setOnClickListener(
                FollowRecommendClickListener(
                    recommend
                )
            )
        }
    }

    /**
     * Holds the card's views so that bind can reach them without searching the layout each time.
     */
    class RecommendFollowHolder : EpoxyHolder() {
        lateinit var recommendTitle: AppCompatTextView
        lateinit var authorAvatar: AppCompatImageView
        lateinit var verifiedPersonal: View
        lateinit var authorNickName: AppCompatTextView
        lateinit var authorSetTop: AppCompatTextView
        lateinit var authorDesc: AppCompatTextView
        lateinit var gender: AppCompatImageView
        lateinit var followButton: FollowButton
        lateinit var gpFollowButton: HashTagFollowButton
        lateinit var recommendFollowContainer: View
        lateinit var headerLayout: ViewGroup
        lateinit var imageList: HashTagRankCardImageList

        /**
         * Every lateinit view must be found here before bind(holder) reads it.
         */
        override fun bindView(itemView: View) {
            recommendTitle = itemView.findViewById(R.id.recommendTitle)
            authorAvatar = itemView.findViewById(R.id.authorAvatar)
            verifiedPersonal = itemView.findViewById(R.id.verifiedPersonal)
            authorNickName = itemView.findViewById(R.id.authorNickName)
            authorSetTop = itemView.findViewById(R.id.authorSetTop)
            authorDesc = itemView.findViewById(R.id.authorDesc)
            followButton = itemView.findViewById(R.id.followButton)
            imageList = itemView.findViewById(R.id.imageList)
            recommendFollowContainer = itemView.findViewById(R.id.recommendFollowContainer)
            gender = itemView.findViewById(R.id.gender)
            gpFollowButton = itemView.findViewById(R.id.gpFollowButton)
            headerLayout = itemView.findViewById(R.id.headerLayout)
        }
    }
}
