/*
 * A center-scrolling RecyclerView whose right fading edge is disabled, because it reports zero
 * strength whatever the scroll position.
 */
package com.braderia.gifshow.v3.editor.crop.widget

import android.content.Context
import android.util.AttributeSet
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView

class CropRecyclerView(context: Context, attributeSet: AttributeSet) :
  ScrollToCenterRecyclerView(context, attributeSet) {

  override fun getRightFadingEdgeStrength(): Float {
    return 0f
  }
}
