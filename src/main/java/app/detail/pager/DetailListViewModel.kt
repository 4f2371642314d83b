package app.detail.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * State of the detail pager, shared through the activity: the page it shows (0 the detail, 1 the
 * author's profile beside it). The profile's back button returns the pager to page 0 from page 1.
 */
class DetailListViewModel : ViewModel() {
    val currentIndexLiveData = MutableLiveData<Int>()
}
