/*
 * Holds the recommend screen's loading flags, list state and loaded response as LiveData for the
 * observers in this package. loadData runs the injected requestBlock through requestApi and maps
 * the outcome onto feedState. A success that leaves data in allData gives NORMAL, a success with
 * no data at all gives EMPTY, and a failure or crash gives ERROR. requestBlock must be assigned
 * before loadData can issue any request.
 */
package app.feed.statemap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.requestApi
import com.zensarel.hlg.model.tagsearch.TagSearchAllResp
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import retrofit2.Response

class TagSearchRecommendViewModel(app: Application) :
    AndroidViewModel(app) {

    /**
     * Both loading flags start false, so the first loadData call passes the in-flight guard.
     */
    private val _loading = MutableLiveData(false)             // 刷新 Loading
    private val _loadingMore = MutableLiveData(false)         // 加载更多 Loading
    private val _loadMoreError = MutableLiveData<Boolean>()
    private val _errorMessage = MutableLiveData<String>()     // 错误信息
    private val _feedState = MutableLiveData(FeedListState.NORMAL) // 列表状态
    var requestType = 0                                  // 请求类型：1 刷新，其他为加载更多
    /** 全部数据列表的实时数据 */
    val allData: MutableLiveData<TagSearchAllResp> = MutableLiveData()

    /** 列表状态：正常 / 错误 / 空 */
    val feedState: MutableLiveData<FeedListState> get() = _feedState
    val loading: MutableLiveData<Boolean> get() = _loading
    val loadingMore: MutableLiveData<Boolean> get() = _loadingMore
    val errorMessage: MutableLiveData<String> get() = _errorMessage
    val footerLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    var requestBlock: (suspend (params: HashMap<String, String>) -> Response<TagSearchAllResp>)? = null

    /**
     * 拉取列表数据（刷新/加载更多）
     * @param type 1 刷新，其他为加载更多
     */
    fun loadData(type: Int) {
        // 记录请求类型
        requestType = type
        // This guard drops any call while either load is in flight, so a refresh cannot overlap a
        // load-more, even though requestType has already been overwritten above.
        if (_loading.value == true || _loadingMore.value == true) return
        // 设置对应 loading
        if (type == 1) _loading.value = true else _loadingMore.value = true

        // footerLoading stays false for the whole request and turns true only on success.
        footerLoading.value = false

        val reqParams = requestBlock

        reqParams?.let {
            requestApi<TagSearchAllResp>(
                block = { reqParams(it ?: HashMap()) },// 接口调用
                success = { response ->
                    footerLoading.value = true
                    response.body()?.let { data ->
                        allData.value = data
                    }

                    if (allData.value == null) {
                        // allData keeps the previous response when the body is null, so EMPTY
                        // appears only if nothing has ever loaded.
                        _feedState.value = FeedListState.EMPTY
                    } else {
                        _feedState.value = FeedListState.NORMAL
                    }
                },
                failure = { response ->
                    footerLoading.value = false
                    // 业务失败：记录错误并置错误态
                    _errorMessage.value = response?.errorBody()?.string()
                    _feedState.value = FeedListState.ERROR
                },
                crash = {
                    footerLoading.value = false
                    // 网络异常：置错误态
                    _feedState.value = FeedListState.ERROR
                },
                `finally` = {
                    // 关闭 loading
                    if (type == 1) _loading.value = false else _loadingMore.value = false
                }
            )
        }
    }
}
