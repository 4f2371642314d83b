/*
 * A card view for one author ranking entry that shows a rounded cover image, a circular avatar,
 * the nickname, the digg count, the rank number and up to two category tags. setAuthorRanking
 * binds all of these from an AuthorRanking and wires two clicks: tapping the card opens the
 * author's profile, and tapping the change-cover icon opens a cover chooser held in a tagged
 * fragment. The picked path goes to changeCoverCallback together with the ranking, and that
 * callback receives a function that reloads the cover from the url it passes back.
 */
package com.zensarel.hlg.ui.components.discovery

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.components.ImageLabel
import com.zensarel.hlg.ui.discovery.CoverChooseFragment
import com.zensarel.hlg.ui.profile.ProfileActivity
import org.jetbrains.anko.dip

class UserRankingCard : FrameLayout {

    /**
     * Receives the picked path, the bound ranking and a continuation that reloads the cover from a
     * url; while it is null, a picked cover is ignored.
     */
    var changeCoverCallback: ((String, AuthorRanking, (String) -> Unit) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_ranking_card, this, true)
        // dip converts 143dp to pixels for the screen density, so at density 2 the minimum height
        // is 286px.
        minimumHeight = context.dip(143)
    }

    /**
     * Every view and listener is set again on each call, so a reused card shows only the newest
     * ranking.
     */
    fun setAuthorRanking(authorRanking: AuthorRanking) {
        // CenterCrop then 12dp RoundedCorners covers static images, and optionalTransform runs the
        // same chain on animated WebP frames, which the bitmap transforms alone do not reach.
        Glide.with(findViewById<AppCompatImageView>(R.id.rankingCover))
            .load(authorRanking.imageInfo.url)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(context.dip(12))))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(CenterCrop(), RoundedCorners(context.dip(12))))
            )
            .into(findViewById<AppCompatImageView>(R.id.rankingCover))
        findViewById<AppCompatTextView>(R.id.userName).text = authorRanking.author.nickName
        findViewById<AppCompatTextView>(R.id.digg).text = authorRanking.diggCount
        // The handler captures the authorRanking bound when the icon was tapped, and the reload
        // continuation always targets this card's cover view.
        findViewById<AppCompatImageView>(R.id.changeCover).setOnClickListener {
            showCoverChooser { path ->
                changeCoverCallback?.invoke(path, authorRanking) { url ->
                    Glide.with(findViewById<AppCompatImageView>(R.id.rankingCover))
                        .load(url)
                        .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(context.dip(12))))
                        .optionalTransform(
                            WebpDrawable::class.java,
                            WebpDrawableTransformation(MultiTransformation(CenterCrop(), RoundedCorners(context.dip(12))))
                        )
                        .into(findViewById<AppCompatImageView>(R.id.rankingCover))
                }
            }
        }
        // The avatar is cropped to fill and then to a circle, and animated WebP avatars get the
        // same chain.
        Glide.with(findViewById<AppCompatImageView>(R.id.userAvatar))
            .load(authorRanking.author.avatar.url)
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
            )
            .into(findViewById<AppCompatImageView>(R.id.userAvatar))
        setOnClickListener(ProfileClickListener(authorRanking))
        // Clearing first keeps tags from piling up across repeated binds.
        findViewById<HlgFlowLayout>(R.id.tagFlow).removeAllViews()
        // 最多显示两个标签
        if (authorRanking.classList.size == 1) {
            findViewById<HlgFlowLayout>(R.id.tagFlow)
                .addView(createTagView(authorRanking.classList[0]))
        } else if (authorRanking.classList.size >= 2) {
            // Lists of three or more still show only the first two entries, and an empty list
            // leaves the flow empty.
            findViewById<HlgFlowLayout>(R.id.tagFlow)
                .addView(createTagView(authorRanking.classList[0]))
            findViewById<HlgFlowLayout>(R.id.tagFlow)
                .addView(createTagView(authorRanking.classList[1]))
        }
    }

    /**
     * The rank is shown as plain decimal text, for example 3 becomes "3".
     */
    fun setNumber(number: Int) {
        findViewById<AppCompatTextView>(R.id.number).text = number.toString()
    }

    /**
     * GONE also removes the icon's space from the layout, while VISIBLE restores it.
     */
    fun setCoverVisible(isVisible: Boolean) {
        findViewById<AppCompatImageView>(R.id.changeCover).visibility =
            if (isVisible) VISIBLE else GONE
    }

    /**
     * Builds a one-line tag label with 12sp text that ends in an ellipsis when it is wider than
     * the space the flow gives it.
     */
    fun createTagView(tag: String): AppCompatTextView {
        return ImageLabel(context).apply {
            layoutParams = MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setTextColor(ContextCompat.getColor(context, R.color.color_BF111111))
            textSize = 12f
            setLines(1)
            ellipsize = TextUtils.TruncateAt.END
            text = tag
        }
    }
    /**
     * Holds the ranking so the click navigates by that author's userId.
     */
    internal class ProfileClickListener(private val ranking: AuthorRanking) : OnClickListener {
        override fun onClick(v: View) {
            ProfileActivity.navigateToProfile(ranking.author.userId)
        }
    }

    /**
     * Looks up the chooser by a fixed tag so repeated taps reuse one fragment, with the newest
     * listener replacing the previous one; nothing happens when no activity is found.
     */
    private fun showCoverChooser(onSelected: (String) -> Unit) {
        val activity = findActivity(context)
        activity?.let {
            val tag = "HASH_TAG_REQUEST"
            val request = it.supportFragmentManager.findFragmentByTag(tag)
            // An existing fragment is told to open its picker here, while a newly added one only
            // gets its listener and the add commit.
            if (request is CoverChooseFragment) {
                request.setOnCoverSelectedListener(onSelected)
                request.openCoverPicker()
            } else {
                val coverChooseFragment = CoverChooseFragment()
                coverChooseFragment.setOnCoverSelectedListener(onSelected)
                it.supportFragmentManager.beginTransaction()
                    .add(coverChooseFragment, tag)
                    .commit()
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers recursively until it reaches a FragmentActivity; a chain that
     * ends at a non-wrapper base context yields null.
     */
    fun findActivity(context: Context): FragmentActivity? {
        return when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }
    }
}
