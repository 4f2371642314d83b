/*
 * Default binder for the full-screen preview page. It inflates the preview layout, then binds the
 * choice circle, its layout and text, the close control, the pager and the title bar into
 * inherited fields. Unlike the other default binders, its onDestroy leaves every field set.
 */
package com.velbeno.gifshow.album.viewbinder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velbeno.gifshow.album.R
import com.velbeno.gifshow.album.preview.MediaPreviewViewModel

class DefaultPreviewFragmentViewBinder(fragment: Fragment, viewType: Int) :
  AbsPreviewFragmentViewBinder(fragment, viewType) {

  /**
   * Takes a MediaPreviewViewModel, not the album model, and always returns false.
   */
  override fun onInterceptUserEventAlbum(model: MediaPreviewViewModel?): Boolean = false

  override fun getBindView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
    // Inflated unattached; group only provides layout params.
    return inflater.inflate(R.layout.ksa_media_preview_fragment, group, false)
  }

  override fun bindView(rootView: View) {
    choiceCircle = rootView.findViewById(R.id.choice_circle)
    choiceCircleLayout = rootView.findViewById(R.id.choice_circle_layout)
    choiceText = rootView.findViewById(R.id.choice_text)
    closeBack = rootView.findViewById(R.id.close_back)
    viewPager = rootView.findViewById(R.id.view_pager)
    titleBar = rootView.findViewById(R.id.title_bar)
  }

  /**
   * The body is empty, so the six views bound above stay referenced after this call.
   */
  override fun onDestroy() {

  }
}
