/*
 * Keeps a list of switch configs and exposes paged, appended or searched views of it through
 * LiveData for a list screen. setSwitchConfigs fills allItems and itemCount, which loadPage,
 * applyPageResult, getPageItems and searchItems all read, so it must run before paging or
 * searching. loadPage sets the loading flags, then applyPageResult computes hasMoreData and fills
 * displayedItems from getPageItems. requestConfig works only after setConfigRequest has stored a
 * request, and it writes either the response text or a localized error.
 */
package app.config.holder

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.kwai.sdk.switchconfig.SwitchConfig
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.GetConfigResp
import retrofit2.Response as ApiResponse
import java.util.HashMap
import app.config.holder.ConfigData as OtherFragmentListItemData

class ConfigManagerViewModel(application: Application) : AndroidViewModel(application) {
    companion object {
        const val LOAD_MODE_INITIAL = 0
        const val LOAD_MODE_LOAD_MORE = 1
        const val LOAD_MODE_SEARCH = 2
    }

    /**
     * Stays null until setConfigRequest is called, and requestConfig does nothing while it is
     * null.
     */
    private var configRequest: (suspend (HashMap<String, String>) -> ApiResponse<GetConfigResp>)? = null

    private val allItems = MutableLiveData<List<OtherFragmentListItemData>>()
    val displayedItems = MutableLiveData<List<OtherFragmentListItemData>>()
    val itemCount = MutableLiveData<Int>(0)
    val hasMoreData = MutableLiveData<Boolean>(false)
    val isLoading = MutableLiveData<Boolean>(false)
    /**
     * Page n covers indices (n - 1) * 5 until n * 5, so page 2 holds items 5 to 9.
     */
    private val pageSize = 5

    fun setConfigRequest(configRequest: (suspend (HashMap<String, String>) -> ApiResponse<GetConfigResp>)?) {
        this.configRequest = configRequest
    }
    val errorMessage = MutableLiveData<String>()
    val responseText = MutableLiveData<String>()
    /**
     * A null map from requestApi is replaced with an empty HashMap before the request runs, and
     * failure and crash both set the same localized error string.
     */
    fun requestConfig(context: Context) {
        configRequest?.let {
            this.requestApi(
                block = { map -> it(map ?: HashMap()) },
                success = { response ->
                    response.body()?.let { data ->
                        responseText.value = data.result.toString()
                    }
                },
                failure = { response ->
                    errorMessage.value = context.getString(R.string.config_request_init_error)

                },
                crash = { e ->
                    errorMessage.value = context.getString(R.string.config_request_init_error)

                },
                `finally` = {
                }
            )
        }
    }
    /**
     * Only LOAD_MODE_INITIAL clears displayedItems and raises isLoading, and isLoading is reset
     * once applyPageResult returns.
     */
    fun loadPage(page: Int?, loadMode: Int?) {
        hasMoreData.value = false
        when(loadMode){
            LOAD_MODE_SEARCH->{
                isLoading.value = false
            }
            LOAD_MODE_INITIAL -> {
                isLoading.value = true
                displayedItems.value = mutableListOf()
            }
            LOAD_MODE_LOAD_MORE -> {
                isLoading.value = false
            }
            else -> {
                isLoading.value = false
            }
        }
        applyPageResult(page,loadMode)
        isLoading.value = false

    }
    /**
     * Worked case: with 12 items, page 2 gives 10 < 12, so hasMoreData is true, and page 3 gives
     * 15 < 12, so it is false; a null page is measured like page 1.
     */
    fun applyPageResult(page: Int?,loadMode: Int?) {
        if (page != null) {
            val totalItems = itemCount.value ?: 0
            hasMoreData.value = (page * pageSize) < totalItems
        } else {
            hasMoreData.value = pageSize < (itemCount.value ?: 0)
        }
        when(loadMode){
            LOAD_MODE_SEARCH->{
                displayedItems.value = getPageItems(page)
            }
            LOAD_MODE_INITIAL -> {
                displayedItems.value = getPageItems(page)
            }
            // If displayedItems is null, nothing is appended and the value stays null.
            LOAD_MODE_LOAD_MORE -> {
                // Append the requested page to the items already shown
                displayedItems.value = displayedItems.value.apply {
                    (this as MutableList<OtherFragmentListItemData>?)?.addAll(getPageItems(page))
                }
            }
            else->{
                displayedItems.value = getPageItems(page)
            }
        }
    }
    /**
     * Matching is a case-sensitive substring test on configKey, items with a null configKey never
     * match, and an empty key matches every item with a non-null key. Results are not paged, and
     * hasMoreData stays false.
     */
    fun searchItems(key: String) {
        hasMoreData.value = false
        isLoading.value = true
        val searchedList = mutableListOf<OtherFragmentListItemData>()
        allItems.value?.forEach { item ->
            if (item.configKey?.contains(key) == true) {
                searchedList += item
            }
        }
        displayedItems.value = searchedList
        isLoading.value = false
    }
    /**
     * Walks the whole list and keeps only indices inside the page's range, so page 0 gives -5
     * until 0 and returns an empty list.
     */
    fun getPageItems(page: Int?): List<OtherFragmentListItemData> = mutableListOf<OtherFragmentListItemData>().apply {
        allItems.value?.forEachIndexed { index, item ->
            if (page == null) {
                if (index in 0 until pageSize * 1) {
                    add(item)
                }
            } else {
                if (index in (page - 1) * pageSize until page * pageSize) {
                    add(item)
                }
            }
        }
    }
    /**
     * The entry's position in the map's iteration order becomes the item id, so skipped entries
     * leave gaps in the ids.
     */
    fun setSwitchConfigs(allSwitchConfig: Map<String, SwitchConfig>) {
        allItems.value = mutableListOf<OtherFragmentListItemData>().apply {
            allSwitchConfig.entries.forEachIndexed { index, entry ->
                try {
                    add(
                        OtherFragmentListItemData(
                            index.toLong(),
                            entry.key,
                            entry.value,
                            entry.value.value,
                            entry.value.policyType
                        )
                    )
                } catch (e:Exception){
                    // Entries that fail to convert are skipped
                }
            }
        }
        // Counts only the entries that converted, so failed entries shorten the paging range.
        itemCount.value = allItems.value?.size ?: 0

    }



}
