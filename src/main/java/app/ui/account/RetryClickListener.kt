/*
 * Runs the supplied retry callback, then plays a 100 ms fade from 0.7 to full alpha on the error
 * view's retry text.
 */
package app.ui.account

import android.view.View
import android.view.animation.AlphaAnimation
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView

class RetryClickListener(
    val errorView: NetWorkErrorView,
    val onRetry: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // If onRetry throws, the animation is skipped.
        onRetry(v)
        val anim = AlphaAnimation(0.7f, 1.0f).apply { duration = 100 }
        (errorView.findCachedViewById(ViewIds.tryAgain) as AppCompatTextView).startAnimation(anim)
    }
}
