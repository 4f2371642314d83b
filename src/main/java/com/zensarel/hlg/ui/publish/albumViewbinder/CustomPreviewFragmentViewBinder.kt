/*
 * Supplies the full-screen media preview. It inflates the preview layout, binds the choice, close
 * and pager views into base-class fields, and wires choose and close clicks to listeners that
 * receive the preview view model. The views must be bound before the events are wired, because the
 * listeners are attached to those fields.
 */
package com.zensarel.hlg.ui.publish.albumViewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.publish.album.listener.ChooseClickListener
import app.publish.album.listener.CloseClickListener
import com.velbeno.gifshow.album.preview.MediaPreviewViewModel
import com.velbeno.gifshow.album.preview.PreviewViewPager
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder
import com.velbeno.music.core.R

class CustomPreviewFragmentViewBinder(fragment: Fragment, albumId: Int) :
    AbsPreviewFragmentViewBinder(fragment, albumId) {
    override fun bindView(rootView: View) {
        // Ids must exist in velbeno_fragment_media_preview. A missing one leaves its field null.
        choiceCircle = rootView.findViewById<TextView>(R.id.choice_circle)
        choiceCircleLayout = rootView.findViewById<View>(R.id.choice_circle_layout)
        choiceText = rootView.findViewById<View>(R.id.choice_text)
        closeBack = rootView.findViewById<View>(R.id.close_back)
        viewPager = rootView.findViewById<PreviewViewPager>(R.id.view_pager)

    }
    override fun getBindView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With attachToRoot false, the inflated view is returned without being added to the
        // container.
        return inflater.inflate(R.layout.velbeno_fragment_media_preview, container, false)
    }

    // Bind view Event
    override fun onInterceptUserEventAlbum(model: MediaPreviewViewModel?): Boolean {
        // The model may be null and is passed on as given. The choose listener also receives this
        // binder, while the close listener receives only the model.
        choiceCircleLayout?.setOnClickListener(ChooseClickListener(this, model))
        closeBack?.setOnClickListener(CloseClickListener(model))
        // Listeners are attached only through safe calls, so an unbound view simply gets no
        // handler.
        return true
    }

    override fun onDestroy() {
    }
}
