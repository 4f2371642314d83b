/*
 * Caches the child views of one style row, looked up by id once when the holder is created. Each
 * lookup is non-null asserted, so a row layout missing any of these ids throws during
 * construction.
 */
package com.velbeno.gifshow.v3.editor.dordarex.ui.select

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.edit.R
import com.velbeno.gifshow.image.KwaiImageView

internal class DordaRexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val mNameText = itemView.findViewById<TextView>(R.id.name)!!
    val mImageBg = itemView.findViewById<KwaiImageView>(R.id.icon)!!
    val mSelectedView = itemView.findViewById<View>(R.id.selected_view)!!
    val mOriginNameText = itemView.findViewById<TextView>(R.id.name_origin)!!
    val mEditText = itemView.findViewById<TextView>(R.id.edit)!!
    val mMaskView = itemView.findViewById<View>(R.id.mask)!!
    val mProgressBar = itemView.findViewById<DownloadProgressBar>(R.id.progress_bar)!!
}
