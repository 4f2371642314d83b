/*
 * When run, sets the shared tab index to 0; PublishedFeedObserver posts it.
 */
package app.feed.epoxy.models

class ClearPublishedTabRunnable(private val owner: PublishedFeedObserver) : Runnable {

    override fun run() {
        owner.fragment.sharedViewModel.selectedTabIndex.setValue(0)
    }
}
