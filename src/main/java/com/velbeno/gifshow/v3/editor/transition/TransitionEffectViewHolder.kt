/*
 * Holds the views of one transition effect list item, each looked up by id once when the holder is
 * created: a preview image, a name label and an indicator image.
 */
package com.velbeno.gifshow.v3.editor.transition

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.album.widget.SizeAdjustableTextView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView

class TransitionEffectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var mImageView: KwaiImageView = itemView.findViewById(R.id.preview)
    var mTextView: SizeAdjustableTextView = itemView.findViewById(R.id.name)
    var mIndicator: ImageView = itemView.findViewById(R.id.indicator)
}
