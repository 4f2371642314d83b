/*
 * Sets the shared tab index to 0, like ClearPublishedTabRunnable, but is posted from another
 * PublishedFeedObserver branch.
 */
package app.feed.epoxy.models

class ClearPublishedTabRunnableFallback(private val owner: PublishedFeedObserver) : Runnable {

    override fun run() {
        owner.fragment.sharedViewModel.selectedTabIndex.setValue(0)
    }
}
