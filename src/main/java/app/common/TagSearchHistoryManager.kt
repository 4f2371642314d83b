/*
 * Keeps the tag sticker search history in a LiveData and stores it as JSON under the key
 * tagSearchHistory in GlobalStore. Loading runs from init. A corrupt entry is reported through
 * ExceptionReporter with a fixed message, and the value is left unchanged. addTagSticker edits the
 * list in memory only. saveTagHistory must be called to persist it, and it lets any exception
 * propagate.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import app.apm.util.ExceptionReporter
import app.json.MoshiHolder
import com.zensarel.hlg.model.tagsearch.TagSearchHistory
import com.zensarel.hlg.model.tagsearch.TagSticker

object TagSearchHistoryManager {
    val tagSearchHistoryLiveData: MutableLiveData<TagSearchHistory> = MutableLiveData()

    init {
        loadTagHistory()
    }

    fun saveTagHistory(searchHistory: TagSearchHistory){
        GlobalStore.instance.store.putString("tagSearchHistory", MoshiHolder.getMoshi().adapter(TagSearchHistory::class.java).toJson(searchHistory)).commit()
    }

    fun loadTagHistory(){
        try {
            val searchHistory: String? = GlobalStore.instance.store.getString("tagSearchHistory", "")
            if (!searchHistory.isNullOrEmpty()){
                tagSearchHistoryLiveData.value = MoshiHolder.getMoshi().adapter(TagSearchHistory::class.java).fromJson(searchHistory)
            }
            else {
                tagSearchHistoryLiveData.value = TagSearchHistory(ArrayList())
            }
        }
        catch (e: Exception) {
            ExceptionReporter.reportOrCache(RuntimeException("tag history json to object"))
        }
    }
    fun resetTagHistory(){
        clearTagHistory()
    }
    fun addTagSticker(sticker: TagSticker?) {
        // A null sticker also returns here, since isNullOrEmpty is true for a null name.
        if (tagSearchHistoryLiveData.value == null || sticker?.name.isNullOrEmpty()) {
            return
        }
        var delIndex : Int? =null
        // Entries match by tagId, not name. If several match, the last index wins, only that entry
        // is removed, and the sticker is then appended at the end.
        tagSearchHistoryLiveData.value?.historyList?.forEachIndexed { index, s ->
            if (s.tagId == sticker?.tagId) {
                delIndex=index
            }
        }
        delIndex?.let {
            tagSearchHistoryLiveData.value?.historyList?.removeAt(it)
        }
        sticker?.let{
            tagSearchHistoryLiveData.value?.historyList?.add(sticker)
        }

        tagSearchHistoryLiveData.value = tagSearchHistoryLiveData.value

    }
    fun clearTagHistory(){
        tagSearchHistoryLiveData.value = TagSearchHistory(ArrayList())
        saveTagHistory(tagSearchHistoryLiveData.value!!)
    }
}
