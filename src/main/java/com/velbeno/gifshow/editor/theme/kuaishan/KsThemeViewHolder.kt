/*
 * Holds the views of one theme list row, looked up once by id from the row layout so a
 * RecyclerView adapter can reuse them each time it binds that row.
 */
package com.velbeno.gifshow.editor.theme.kuaishan

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.v3.editor.dordarex.ui.select.DownloadProgressBar
import com.velbeno.gifshow.v3.widget.FadingEdgeContainer
import com.velbeno.gifshow.v3.widget.MarqueeTextView

class KsThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Declared var unlike the other fields, so it can be reassigned after construction; the other
     * view references stay fixed for the holder's lifetime.
     */
    var mFadingEdgeContainer: FadingEdgeContainer = itemView.findViewById(R.id.ame_fading_container)

    val mImageBg: KwaiImageView = itemView.findViewById(R.id.icon)

    val mTextBg: KwaiImageView = itemView.findViewById(R.id.text_bg)

    val mProgressBar: DownloadProgressBar = itemView.findViewById(R.id.progress_bar)

    val mSelectedView: View = itemView.findViewById(R.id.selected_view)

    val mNameText: MarqueeTextView = itemView.findViewById(R.id.name)

    val mOriginNameText: TextView = itemView.findViewById(R.id.name_origin)
}
