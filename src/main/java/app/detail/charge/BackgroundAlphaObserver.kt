/*
 * Observes a float and sets the detail fragment's background container to the inverse opacity, so
 * the background fades as the value rises.
 */
package app.detail.charge

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.detail.DetailFragment

class BackgroundAlphaObserver<T>(private val fragment: DetailFragment) : Observer<Float> {
  override fun onChanged(alpha: Float) {
    val backgroundView: View = fragment.`_$_findCachedViewById`(ViewIds.backgroundContainer)
    // An observed 0.25 gives an alpha of 0.75, and 1 gives 0, which makes the background fully
    // transparent.
    backgroundView.alpha = 1 - alpha
  }
}
