/*
 * Binds the album preview screen. getBindView inflates layout_album_preview_fragment, and bindView
 * reports a PHOTO_PREVIEW page event before looking up the choice, close, pager and title bar
 * views. The reported task id comes from the host activity's photo_task_id extra. It is null when
 * the fragment has no activity or the extra is missing.
 */
package com.zensarel.hlg.ksposter.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.EventReporter
import com.velbeno.gifshow.album.preview.MediaPreviewViewModel
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder
import com.velbeno.music.core.R

class HlgPreviewFragmentViewBinder(fragment:Fragment,viewType:Int) : AbsPreviewFragmentViewBinder(fragment, viewType) {
    override fun bindView(rootView: View) {
        // The event is sent on every bind, ahead of the view lookups.
        EventReporter.reportPageEvent("PHOTO_PREVIEW", "2550092",
            Bundle().apply {
                putString("task_id", this@HlgPreviewFragmentViewBinder.fragment.activity?.intent?.getStringExtra(
                    "photo_task_id"))
            })

        choiceCircle = rootView.findViewById(R.id.choice_circle)
        choiceCircleLayout = rootView.findViewById(R.id.choice_circle_layout)
        choiceText = rootView.findViewById(R.id.choice_text)
        closeBack = rootView.findViewById(R.id.close_back)
        viewPager = rootView.findViewById(R.id.view_pager)
        titleBar = rootView.findViewById(R.id.title_bar)
    }

    override fun getBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(com.zensarel.hlg.R.layout.layout_album_preview_fragment, container, false)
    }

    override fun onDestroy() {

    }

    /**
     * Always returns false, whatever view model is passed.
     */
    override fun onInterceptUserEventAlbum(mediaPreviewViewModel: MediaPreviewViewModel?): Boolean = false
}
