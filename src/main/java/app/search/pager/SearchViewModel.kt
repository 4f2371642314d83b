/*
 * Shared state for the search screen. The activity's listeners and observers read and write these
 * LiveData fields to coordinate with each other.
 */
package app.search.pager

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class SearchViewModel(application: Application) : AndroidViewModel(application) {
    val navigationPath = MutableLiveData<String>()
    val queryText = MutableLiveData<String?>()
    val submittedQuery = MutableLiveData<String?>()
    val sessionId = MutableLiveData<String?>()
}
