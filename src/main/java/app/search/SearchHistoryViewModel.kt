package app.search

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Activity-scoped state of the search screen that the result pages share: the keyword that was
 * searched (set by SearchActivity when a search is submitted).
 */
class SearchHistoryViewModel(application: Application) : AndroidViewModel(application) {
    /** The submitted keyword; each new value starts a search on the result pages. */
    val keyword = MutableLiveData<String>()
}
