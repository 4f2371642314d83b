/*
 * On a click, only hides the loading view's container through hideContainerOf, which is the same
 * call the plain loading click listener makes.
 */
package app.filter.view

import android.view.View
import com.zensarel.hlg.ui.components.publish.PublishLoadingView

class PublishLoadingRetryClickListener(private val loadingView : PublishLoadingView) : View.OnClickListener{

    override fun onClick(v: View?) {
        PublishLoadingView.hideContainerOf(loadingView)
    }
}
