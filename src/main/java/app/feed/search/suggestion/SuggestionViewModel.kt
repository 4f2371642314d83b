/*
 * Holds the suggestion results for the search box and fetches them through the search API on
 * request.
 */
package app.feed.search.suggestion

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.analytics.EventReporter
import app.api.SearchApi
import app.api.requestApi
import com.zensarel.hlg.model.search.Suggestion

class SuggestionViewModel(application: Application) : AndroidViewModel(application) {
    val suggestions = MutableLiveData<List<Suggestion>>()

    fun requestSuggestion(searchKey: String) {
        // On success, a non-null body replaces the list. A null body keeps the previous list, so
        // the logged count is that older list's size, or 0 if there is none.
        requestApi(block = {
            SearchApi.create().fetchSuggestions(searchKey)
        }, success = {
            it.body()?.let { data ->
                suggestions.value = data
            }
            EventReporter.reportLogEvent(
                "SUG_REQUEST", "2550086",
                Bundle().run {
                    putString("query_name", searchKey)
                    putInt("sug_num", suggestions.value?.size ?: 0)
                    this
                }
            )
        })
    }

}
