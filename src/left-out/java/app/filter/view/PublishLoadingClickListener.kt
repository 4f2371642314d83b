/*
 * On any click, hides the loading view's container through hideContainerOf and ignores which view
 * was clicked.
 */
package app.filter.view

import android.view.View
import com.zensarel.hlg.ui.components.publish.PublishLoadingView

class PublishLoadingClickListener(val loadingView : PublishLoadingView) : View.OnClickListener {

    override fun onClick(v: View?) {
        PublishLoadingView.hideContainerOf(loadingView)
    }

}
