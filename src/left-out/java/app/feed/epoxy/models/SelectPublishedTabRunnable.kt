/*
 * When run, sets the shared tab index to 1; PublishedFeedObserver posts it.
 */
package app.feed.epoxy.models

class SelectPublishedTabRunnable(private val owner: PublishedFeedObserver) : Runnable {

    override fun run() {
        owner.fragment.sharedViewModel.selectedTabIndex.setValue(1)
    }
}
