/*
 * A vertical card that shows one hashtag ranking: its name, heat count, an optional introduction
 * and its cover images. The three-argument constructor inflates the card's layout into itself, and
 * the shorter constructors chain to it. setHashTagRanking fills the views from a ranking and
 * replaces the click handler, which opens the hashtag screen for that ranking.
 */
package com.zensarel.hlg.ui.components.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.hashtag.HashTagActivity

class HashTagRankCard : LinearLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        // With attachToRoot true, the inflated views become children of this card, so findViewById
        // on the card finds them.
        LayoutInflater.from(context).inflate(R.layout.view_hash_tag_rank_card, this, true)
        orientation = VERTICAL
    }

    /**
     * The listener captures the ranking it was built with, so each bind needs a new listener to
     * point the tap at the current hashtag.
     */
    class HashTagClickListener(private val ranking: HashTagRanking) : OnClickListener {
        override fun onClick(v: View?) {
            HashTagActivity.navigate(
                ranking.hashtagIndexDto.hashTagId,
                ranking.hashtagIndexDto.hashTagName,
                "/app/hashtag/heat"
            )
        }
    }

    fun setHashTagRanking(hashTagRankCard: HashTagRanking) {
        findViewById<AppCompatTextView>(R.id.hashTagName).let {
            it.text = hashTagRankCard.hashtagIndexDto.hashTagName
        }
        findViewById<AppCompatTextView>(R.id.hashTagHot).let {
            it.text = hashTagRankCard.hashtagIndexDto.heatCount
        }
        findViewById<AppCompatTextView>(R.id.hashTagIntroduction).let {
            it.text = hashTagRankCard.hashtagIndexDto.introduce
        }

        // A blank introduction hides its view so it takes no space. The else branch makes it
        // visible again, which matters when a card that showed a blank introduction is bound to
        // one with text.
        if (hashTagRankCard.hashtagIndexDto.introduce
                .isBlank()
        ) {
            findViewById<AppCompatTextView>(R.id.hashTagIntroduction).visibility = GONE
        } else {
            findViewById<AppCompatTextView>(R.id.hashTagIntroduction).visibility = VISIBLE
        }
        // The image list ignores a cover list equal to the one it already shows.
        findViewById<HashTagRankCardImageList>(R.id.imageList).setCovers(hashTagRankCard.covers)
        // Installing this listener replaces the one set by any earlier bind.
        setOnClickListener(HashTagClickListener(hashTagRankCard))
    }

}
