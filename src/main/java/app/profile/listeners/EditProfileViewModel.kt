/*
 * Keeps the state of a profile-editing screen in LiveData fields and offers three flows: loading
 * provinces with their city names, saving profile edits, and paging through school search results.
 * The province and school flows pass lambdas to requestApi: one makes the call, one handles a
 * response body and the others handle failures. The school flow's last lambda clears the
 * refreshing and loading flags. editProfile instead runs a coroutine on the main thread. It
 * uploads a new avatar before sending the edit, then publishes the returned profile. The school
 * flow shares pageNum and the refreshing/loading flags between calls, and these flags block
 * overlapping requests.
 */
package app.profile.listeners

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.AccountRepository
import app.api.RegionApi
import app.api.SchoolApi
import app.api.UploadRepository
import app.api.requestApi
import app.common.ProfileManager
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class EditProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The page number is held as a string. A refresh resets it to "0", a next-page request adds
     * one, and a successful response replaces it with the server's pageNo.
     */
    var pageNum = "0"
    val pageSize = "20"

    var loading = MutableLiveData<Boolean>(false)
    var refreshing = MutableLiveData<Boolean>(false)

    var hasMore = MutableLiveData<Boolean>(false)

    var feedState = MutableLiveData<FeedListState>(FeedListState.NORMAL)

    var selectedCity = MutableLiveData<String>()
    var nickName = MutableLiveData<String>()
    var gender = MutableLiveData<String>()
    var districtName = MutableLiveData<String>()
    var birthday = MutableLiveData<String>()
    var profileInfo = MutableLiveData<String>()
    var intro = MutableLiveData<String>()
    var schoolName = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()
    val profileSaved = MutableLiveData<Boolean>()
    var regionName = MutableLiveData<String>()

    var listEnded = MutableLiveData(false)
    var schoolList = MutableLiveData<MutableList<String>>()

    var provinceList = MutableLiveData<MutableList<String>>()
    var cityList = MutableLiveData<MutableList<MutableList<String>>>()

    var headPath: MutableLiveData<String> = MutableLiveData()
    var social = MutableLiveData<String>()
    var hlgId = MutableLiveData<String?>()
    var privateContent = MutableLiveData<String>()


    fun getProvince() {
        requestApi(
            null, {
                RegionApi.create().fetchProvinces()
            }, {
                // Builds two parallel lists, so entry i of cities holds the names shown for
                // provinces[i].
                it.body()?.apply {
                    val provinces = mutableListOf<String>()
                    val cities = mutableListOf<MutableList<String>>()
                    forEach { it1 ->
                        //TODO 这里province可能出现重复名称的问题
                        provinces.add(it1.province)
                        val cityNameList = mutableListOf<String>()
                        // A province with exactly one city lists that city's counties instead. For
                        // example, a single city with three counties yields those three county
                        // names.
                        if (it1.cityList?.size == 1) {
                            it1.cityList!![0].countyList?.forEach { it2 ->
                                cityNameList.add(it2.county)
                            }
                        } else {
                            it1.cityList?.forEach { it2 ->
                                cityNameList.add(it2.city)
                            }
                        }
                        cities.add(cityNameList)
                    }
                    provinceList.value = provinces
                    cityList.value = cities
                }
            }, {
                // Both failure callbacks clear the two lists to null.
                provinceList.value = null
                cityList.value = null
            }, {
                provinceList.value = null
                cityList.value = null
            }
        )
    }

    companion object {
    }

    fun editProfile(
        hlgIdChanged: Boolean = false,
        nickNameStr: String? = null,
        genderStr: String? = null,
        birthStr: String? = null,
        socialStr: String? = null,
        hlgIdStr: String? = null,
        privateContentStr: String? = null,
        headPathStr: String = "",
        schoolNameStr: String = schoolName.value ?: "",
        regionNameStr: String? = null
    ) {
        // MainScope runs on the main dispatcher, so the direct LiveData value assignments below
        // are allowed.
        MainScope().launch {
            try {
                // An empty path means no new avatar and is sent unchanged. Otherwise the local
                // file is uploaded and the upload's result is sent in place of the path.
                val finalHeadPath = if (TextUtils.isEmpty(headPathStr)) {
                    headPathStr
                } else {
                    UploadRepository.uploadImage(getApplication(), headPathStr)
                }
                // Only a non-empty label is mapped to a code. Null or empty passes through as is.
                val finalGender = if (!TextUtils.isEmpty(genderStr)) {
                    mapGender(getApplication(), genderStr)
                } else genderStr

                // The id is sent as an empty string unless hlgIdChanged is true.
                var response = AccountRepository.editProfile(
                    finalHeadPath,
                    nickNameStr,
                    finalGender,
                    null,
                    null,
                    birthStr,
                    regionNameStr,
                    privateContentStr,
                    socialStr,
                    if (hlgIdChanged) hlgIdStr else "",
                    schoolNameStr
                )
                this@EditProfileViewModel.nickName.value = response?.userProfile?.mNickName
                this@EditProfileViewModel.intro.value = response?.userProfile?.mIntro
                profileSaved.value = true
                ProfileManager.updateProfile(getApplication(), response?.userProfile)
            } catch (e: Throwable) {
                errorMessage.value = e.message
            }
        }
    }


    /**
     * Matches against localized strings, so the input must be the label shown to the user. The
     * female label gives "F", while null or an unknown label gives "U".
     */
    fun mapGender(context: Context, gender: String?): String {
        return when (gender) {
            context.getString(R.string.male) -> "M"
            context.getString(R.string.female) -> "F"
            context.getString(R.string.secret) -> "S"
            else -> "U"
        }
    }

    fun requestSchoolList(requestType: Int, schoolName: String) {
        // Drops the call while a refresh or next-page load is still running.
        if (refreshing.value == true || loading.value == true) {
            return
        }
        // 1 restarts from the first page, 2 moves to the next page
        if (requestType == 1) {
            refreshing.value = true
            pageNum = "0"
        } else {
            loading.value = true
        }
        // Type 0 sets loading, keeps the current pageNum and, on success, replaces the list. Type
        // 2 with pageNum "2" requests page "3".
        if (requestType == 2) {
            pageNum = (pageNum.toInt() + 1).toString()
        }
        requestApi(null, {
            SchoolApi.create().searchSchools(schoolName, pageSize, pageNum)
        }, {
            it.body()?.let { post ->
                pageNum = post.pageNo
                // 0 and 1 replace the list, other types append to it
                if (requestType == 1 || requestType == 0) {
                    schoolList.value = post.schools?.toMutableList()
                } else {
                    // Appends in place and then reassigns the same list so observers are notified.
                    // If no list exists yet, the new page is dropped and the value stays null.
                    val currentList = schoolList.value
                    post.schools?.apply {
                        if (currentList != null) {
                            currentList.addAll(this)
                        }
                    }
                    schoolList.value = currentList
                }
                // A null or empty list shows the EMPTY state.
                if (schoolList.value == null || schoolList.value!!.isEmpty()) {
                    feedState.value = FeedListState.EMPTY
                } else {
                    feedState.value = FeedListState.NORMAL
                }
                hasMore.value = post.hasNext
                // The next type-2 call increments the page number the server reported, not the one
                // that was sent.
                pageNum = post.pageNo
            }
        }, {
            errorMessage.value = it?.errorBody()?.string()
            feedState.value = FeedListState.ERROR
        }, {
            feedState.value = FeedListState.ERROR
        }, {
            // Clears both flags so the guard at the top accepts the next request.
            refreshing.value = false
            loading.value = false
        })
    }
}
