package com.velbeno.gifshow.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.album.preview.MediaPreviewViewModel

/**
 * A view binder of the album's preview page: it makes the page's (or one pager item's) view, finds
 * and keeps its views, may take over their clicks with the preview's view model, and lets go of
 * them when the page ends.
 */
interface IPreviewViewBinder {
    fun getBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun bindView(rootView: View) {}

    fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    /**
     * true when the binder set its own click handling with model, so the page adds none.
     */
    fun onInterceptUserEventAlbum(model: MediaPreviewViewModel?): Boolean = false

    fun onDestroy() {}
}
