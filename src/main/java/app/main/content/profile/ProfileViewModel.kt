package app.main.content.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Signals shared, through the activity, between the profile page (ProfileFragment) and its feed
 * tabs (ProfileFeedBaseFragment). Each LiveData carries an event; its observers act on every value
 * set, so none of them holds a value until first set.
 */
class ProfileViewModel : ViewModel() {
    /** Set on the profile's first resume: the page and its tabs load from the start (page 0). */
    val loadFailed = MutableLiveData<Boolean>()

    /** Set by pull-to-refresh: the page and its tabs reload (page 1). */
    val refreshing = MutableLiveData<Boolean>()

    /** Set when the author changes: the tabs reload their lists. */
    val empty = MutableLiveData<Boolean>()

    /** Set by a tap on the title: the app bar expands and the tab lists scroll to the top. */
    val error = MutableLiveData<Boolean>()

    /** Set when a tab scrolls to an item: the app bar collapses. */
    val result = MutableLiveData<Any>()

    /** True while the feed pager is dragging or settling (or a tab list is scrolled): no pull-to-refresh then. */
    val visible = MutableLiveData<Boolean>()

    /** Index of the tab to select (0 published, else collected). */
    val tabIndex = MutableLiveData<Int>()

    /** Whether the published tab's first list has items. */
    val hasContent = MutableLiveData<Boolean>()

    /** Whether the collected tab's first list has items. */
    val hasData = MutableLiveData<Boolean>()

    /** True while the profile page is loading. */
    val loadingFlag = MutableLiveData<Boolean>()

    /** Set to 1 when the collected tab has items and the page is not loading. */
    val stateFlag = MutableLiveData<Int>()
}
