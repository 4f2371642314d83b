/*
 * When run, hides the container of the loading view that the state holds, reading it at run time
 * rather than at construction.
 */
package app.filter.view

import com.zensarel.hlg.ui.components.publish.PublishLoadingView

class PublishLoadingRunnable(private val state: PublishStateSubscriber) : Runnable {
    override fun run() {
        PublishLoadingView.hideContainerOf(state.loadingView)
    }
}
