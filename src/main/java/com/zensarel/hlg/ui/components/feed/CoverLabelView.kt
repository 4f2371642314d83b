/*
 * Shows a feed label as an icon plus text inside this layout, which inflates label_item_big into
 * itself when constructed. The constructor records the text's starting colors so that setLabel can
 * restore them after an event label has turned the text pink. setLabel can be called again on a
 * reused view, and each call resets the icon, color and text.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.FeedLabelDto

/**
 * Codes compared with FeedLabelDto.labelType; an unlisted code such as 102 gets the hot icon.
 */
private const val LABEL_QUESTION = 101

private const val LABEL_GAME = 103
private const val LABEL_EVENT = 104
class CoverLabelView : LinearLayoutCompat {
    /**
     * Assigned in the constructor before any setLabel call, so the else branch always has colors
     * to restore.
     */
    private lateinit var defaultLabelColors: ColorStateList
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(
        context,
        attributeSet,
        0
    )
    constructor(
        context: Context, attributeSet: AttributeSet?, defStyleAttr: Int
    ) : super(context, attributeSet, defStyleAttr) {
        // With attachToRoot true, the inflated views become children of this layout, so
        // findViewById on this finds them.
        LayoutInflater.from(context).inflate(R.layout.label_item_big, this, true)
        defaultLabelColors = findViewById<AppCompatTextView>(R.id.tvLabel).textColors
    }

    fun setLabel(label: FeedLabelDto) {
        // For example, type 103 maps to the game icon and 104 maps to the action icon.
        val iconId = when(label.labelType) {
            LABEL_QUESTION -> R.drawable.icon_label_qustion
            LABEL_EVENT -> R.drawable.icon_label_action
            LABEL_GAME -> R.drawable.icon_label_game
            else -> R.drawable.icon_label_hot
        }
        // Event labels use the pink text color; other types use the color tvLabel had after
        // inflation.
        if (label.labelType == LABEL_EVENT) {
            findViewById<AppCompatTextView>(R.id.tvLabel).setTextColor(
                ContextCompat.getColor(context, R.color.pink)
            )
        } else {
            findViewById<AppCompatTextView>(R.id.tvLabel).setTextColor(defaultLabelColors)
        }
        findViewById<AppCompatImageView>(R.id.ivLabel).setImageResource(iconId)
        findViewById<AppCompatTextView>(R.id.tvLabel).let {
            it.text = label.labelName
        }

    }

    companion object
}
