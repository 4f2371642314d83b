/*
 * Keeps the search keyword history in a LiveData and persists it as JSON under the key
 * searchHistory in GlobalStore. init loads the stored history through setValue, so the object must
 * first be touched on the main thread. Otherwise the error is logged and the value stays null,
 * which makes addSearchKeyword do nothing. addSearchKeyword changes the list in memory only; the
 * history reaches storage through saveHistory or clearHistory.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import app.json.MoshiHolder
import app.log.AppLogger
import com.zensarel.hlg.model.search.SearchHistory

object SearchHistoryManager {
    val searchHistoryLiveData: MutableLiveData<SearchHistory> = MutableLiveData()

    init {
        loadHistory()
    }

    fun saveHistory(searchHistory: SearchHistory){
        try {
            AppLogger.withTag("SearchHistoryManager").info("save search history")
            AppLogger.withTag("SearchHistoryManager").debug(MoshiHolder.moshi.adapter(SearchHistory::class.java).toJson(searchHistory))
                // commit writes synchronously; any failure, including JSON conversion, is logged
                // and swallowed.
                GlobalStore.instance.store.putString("searchHistory", MoshiHolder.moshi.adapter(SearchHistory::class.java).toJson(searchHistory)).commit()
        }
        catch (tr: Throwable) {
            AppLogger.withTag("SearchHistoryManager").error(tr)
        }
    }
    fun resetHistory(){
        clearHistory()
    }

    fun loadHistory(){
        try {
            val searchHistory: String? = GlobalStore.instance.store.getString("searchHistory", "")
            if (!searchHistory.isNullOrEmpty()){
                // fromJson can yield null, and a parse failure skips this assignment, so the
                // previous value stays in place.
                searchHistoryLiveData.value = MoshiHolder.moshi.adapter(SearchHistory::class.java).fromJson(searchHistory)
                AppLogger.withTag("SearchHistoryManager").info("get search history")
                AppLogger.withTag("SearchHistoryManager").info(searchHistoryLiveData.value.toString())
            }
            else {
                searchHistoryLiveData.value = SearchHistory(ArrayList())
                AppLogger.withTag("SearchHistoryManager").info("no search history")
            }
        }
        catch (tr: Throwable) {
            AppLogger.withTag("SearchHistoryManager").error(tr)
        }
    }
    fun addSearchKeyword(inputText: String) {
        if (searchHistoryLiveData.value == null || inputText.isEmpty()) {
            return
        }
        // A repeated keyword is moved rather than duplicated: history [a, b, c] plus "a" becomes
        // [b, c, a], so the newest entry is always last.
        if (searchHistoryLiveData.value?.historyList?.contains(inputText) == true) {
            searchHistoryLiveData.value?.historyList?.remove(inputText)
        }
        searchHistoryLiveData.value?.historyList?.add(inputText)
        // Reassigning the same object makes LiveData notify observers of the in-place change.
        searchHistoryLiveData.value = searchHistoryLiveData.value

    }
    fun clearHistory(){
        searchHistoryLiveData.value = SearchHistory(ArrayList())
        saveHistory(searchHistoryLiveData.value!!)
    }
}
