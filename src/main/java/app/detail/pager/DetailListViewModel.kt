package app.detail.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.detail.charge.DetailCommonViewModel
import com.zensarel.hlg.model.main.feed.Feed

/**
 * State of the detail pager, shared through the activity: the page it shows (0 the detail, 1 the
 * author's profile beside it). The profile's back button returns the pager to page 0 from page 1.
 */
class DetailListViewModel : ViewModel() {
    val currentIndexLiveData = MutableLiveData<Int>()

    /** The detail screen's shared state (its feed list and current feed), set by the activity. */
    var parentViewModel: DetailCommonViewModel? = null

    fun requireParentViewModel(): DetailCommonViewModel =
        parentViewModel ?: throw IllegalStateException("DetailListViewModel has no parent view model")

    /** The feeds of the detail screen, as its feed list holds them now. */
    val feeds: List<Feed>
        get() = parentViewModel?.feedList.orEmpty()
}
