/*
 * Keeps the location search history in LiveData, loading it from the global key-value store under
 * LOCATION_HISTORY when the object is first used. addLocation changes the list in memory and
 * republishes it. saveHistory writes a given history back as JSON, and resetHistory or
 * clearHistory empty both the LiveData and the stored copy. addLocation does not persist by
 * itself, so a caller must call saveHistory to keep additions.
 */
package app.common

import androidx.lifecycle.MutableLiveData
import app.apm.util.ExceptionReporter
import app.json.MoshiHolder
import com.zensarel.hlg.model.poi.LocationHistory
import com.zensarel.hlg.model.poi.LocationItem

object LocationHistoryManager {
    val historyLiveData = MutableLiveData<LocationHistory>()

    init {
        loadHistory()
    }

    /**
     * Does nothing for a null item, an item with null or empty content, or before a history is
     * loaded. The last entry with the same tagId is removed and the new item is appended, so the
     * newest entry ends up at the end. Example: [A(tag 1), B(tag 2)] plus C(tag 1) gives [B, C].
     */
    fun addLocation(locationItem: LocationItem?) {
        val history = historyLiveData.value
        if (history != null && !locationItem?.content.isNullOrEmpty()) {
            val deleteIndex = history.historyList.indexOfLast {it.tagId == locationItem?.tagId}
            if (deleteIndex != -1) {
                history.historyList.removeAt(deleteIndex)
            }
            if (locationItem != null) {
                history.historyList.add(locationItem)
            }
            // The list was changed in place, so reassigning the same object is what notifies
            // observers.
            historyLiveData.value = history
        }

    }

    fun resetHistory() {
        val history = LocationHistory(mutableListOf())
        historyLiveData.value = history
        saveHistory(history)
    }

    fun clearHistory() {
        resetHistory()
    }

    /**
     * A missing or empty string gives an empty history. A read or parse failure is reported and
     * also falls back to empty, so bad stored data does not abort initialization.
     */
    fun loadHistory() {
        try {
            val historyStr =
                GlobalStore.store.getString("LOCATION_HISTORY", "")
            if (historyStr.isNullOrEmpty()) {
                val history = LocationHistory(mutableListOf())
                historyLiveData.value=history
            } else {
                val adapter = MoshiHolder.moshi.adapter(LocationHistory::class.java)
                val history = adapter.fromJson(historyStr)
                historyLiveData.value=history
            }
        } catch (t: Exception) {
            ExceptionReporter.reportOrCache(RuntimeException("poi history json to object", t))
            historyLiveData.value = LocationHistory(mutableListOf())
        }
    }

    fun saveHistory(searchHistory: LocationHistory) {
        val adapter = MoshiHolder.moshi.adapter(LocationHistory::class.java)
        val historyStr = adapter.toJson(searchHistory)
        // This writes JSON under the same key that loadHistory reads.
        GlobalStore.store.putString("LOCATION_HISTORY", historyStr).commit()
    }
}
