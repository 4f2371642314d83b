/*
 * Holds the state of a profile screen: it calls the network through requester functions that
 * callers assign, and publishes the results as LiveData for the UI. requestData runs a profile
 * request guarded by two loading flags. It fans the response out into the LiveData fields, stores
 * the user's own profile or dispatches follow status for other users, and always dispatches charge
 * counts to the app store. requestPublicProfile caches an avatar URL keyed by the blurred phone
 * number in GlobalStore. requestCharge posts a charge and reports through chargeResult or
 * chargeError.
 */
package app.feed.epoxy.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.ChargeApi
import app.api.requestApi
import app.album.mapping.ReviewState
import app.common.GlobalStore
import app.common.ProfileManager
import app.follow.model.FollowStatus
import app.interaction.action.ChargeActionUpdate
import app.interaction.action.FollowActionUpdate
import app.redux.AppStoreHolder
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.MainApplication
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.feedback.ChargeResultResp
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagInfo
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.BannerConfigDto
import com.zensarel.hlg.model.main.feed.ProfileResp
import com.zensarel.hlg.model.main.feed.PublicProfileResp
import retrofit2.Response

class ProfileViewModel(application: Application) : AndroidViewModel(application) {

    companion object {

    }

    /**
     * Called by requestData with the parameter map that requestApi hands to its block, or with an
     * empty map when that is null.
     */
    var profileRequester: (suspend (HashMap<String, String>) -> Response<ProfileResp>)? = null

    var publicProfileRequester: (suspend (HashMap<String, String>) -> Response<PublicProfileResp>)? = null

    /**
     * Set before the public profile request and cleared in its finally block, so calls made while
     * a request is pending return at once.
     */
    private var isRequesting = false

    var hashTag: HashTag? = null

    /**
     * The tabs are identified by route path, and selectedTabPath starts on the first one. The
     * about tab has an empty title.
     */
    val tabs = listOf(
        MainContainerTab("/app/main/content/profile/published", getApplication<MainApplication>().getString(
            R.string.profile_tab_published)),
        MainContainerTab("/app/main/content/profile/about", ""),
        MainContainerTab("/app/main/content/profile/collected", getApplication<MainApplication>().getString(
            R.string.profile_tab_collected)),
    )

    fun requestPublicProfile() {
        if (isRequesting) return
        isRequesting = true
        val requester = publicProfileRequester
        if (requester != null) {
            // A null parameter map from requestApi is replaced with an empty map before the
            // requester is invoked.
            requestApi(block = { requester(it ?: hashMapOf()) }, success = {
                val profile = it.body()?.publicProfile
                val blurryNumber = profile?.blurryPhone
                val avatarUrl = if (profile?.cdnIcons?.size?:0 >0) {
                    profile?.cdnIcons?.get(0)?.url
                } else {
                    null
                }
                if (!blurryNumber.isNullOrEmpty() && !avatarUrl.isNullOrEmpty()) {
                    // The cache entry is written only when both the blurred phone number and the
                    // avatar URL are non-empty.
                    val store = GlobalStore.store
                    store.putString(blurryNumber, avatarUrl).commit()
                }
            }, `finally` = { isRequesting = false })
        }
    }

    var selectedTabPath = MutableLiveData<String>("/app/main/content/profile/published")

    var author = MutableLiveData<Author>()

    var followed = MutableLiveData<Boolean>()

    val loadingPrimary =  MutableLiveData<Boolean>(false)

    private val loadingSecondary =  MutableLiveData<Boolean>(false)

    val errorText = MutableLiveData<String>()

    var defaultTab = MutableLiveData<Int>()

    // 充电错误
    val chargeError = MutableLiveData<String>()

    var vipFlag = MutableLiveData<Boolean>()

    var signature = MutableLiveData<String>()

    var hashTagInfo = MutableLiveData<HashTagInfo>()

    var banner = MutableLiveData<BannerConfigDto>()

    var authorChanged = MutableLiveData<Boolean>(false)

    var publishNum = MutableLiveData<Int>()

    var collectNum = MutableLiveData<Int>()

    fun requestData(requestType: Int) {
        // A new load is refused while either flag is set. requestType 1 drives loadingPrimary and
        // any other value drives loadingSecondary.
        if (loadingPrimary.value == true || loadingSecondary.value == true) {
            return
        }
        if (requestType == 1) {
            loadingPrimary.value = true
        } else {
            loadingSecondary.value = true
        }
        val requester = profileRequester
        if (requester != null) {
            requestApi(block = { requester(it ?: hashMapOf()) }, success = { response ->
                val data = response.body()
                if (data != null) {
                    // True when any of the six compared fields differs from the held author. With
                    // no author held yet, most comparisons against null fail, so it reads true.
                    authorChanged.value = !(author.value?.age == data.author.age
                            && author.value?.avatar?.url == data.author.avatar.url
                            && author.value?.nickName == data.author.nickName
                            && author.value?.gender == data.author.gender
                            && author.value?.publishNum == data.author.publishNum
                            && author.value?.collectNum == data.author.collectNum)
                    // An author with no social value gets a placeholder string as
                    // selfIntroduction.
                    var authorCandidate = if (data.author.social == null) {
                        data.author.copy(selfIntroduction = MainAppLike.getContext().getString(R.string.the_person_is_lazy_and_leaves_nothing_unless))
                    } else {
                        data.author
                    }

                    publishNum.value = data.author.publishNum
                    collectNum.value = data.author.collectNum
                    // Compares against the raw response author, not the candidate. When social is
                    // null, the held placeholder copy differs from the raw author, so author is
                    // set again on each response.
                    if (author.value != data.author) {
                        author.value = authorCandidate
                    }
                    followed.value = data.isInviter
                    hashTagInfo.value = data.hashtagInfo
                    vipFlag.value = data.newElectricIncome
                    signature.value = data.currencyCenterSchema
                    banner.value = data.bannerConfigDto
                    // For the signed-in user the candidate is saved as their profile; for anyone
                    // else the follow and follow-back statuses go to the store.
                    if (data.author.userId == UserManager.userId) {
                        ProfileManager.saveProfile(authorCandidate)
                    } else {
                        AppStoreHolder.store.dispatch(
                            FollowActionUpdate(
                                data.author.userId, FollowStatus(
                                    data.author.followStatus,
                                    data.author.followMeStatus)
                            )
                        )
                    }
                    // A missing charge total is sent as "0", and the red point count is sent as
                    // its string form.
                    AppStoreHolder.store.dispatch(
                        ChargeActionUpdate(
                            data.author.userId,
                            data.author.chargeTotalCount ?: "0",
                            data.author.chargeCardRedPointNum.toString()
                        )
                    )
                    hashTag = data.ugcHashTag
                    // defaultTab receives the response's chargeCntToday value.
                    defaultTab.value = data.chargeCntToday
                    if (UserManager.userId == data.author.userId) {
                        // Review is enabled only when the profile is the user's own and its
                        // certificate status is 1; other profiles leave ReviewState unchanged.
                        ReviewState.isEnabled = data.author.certificate?.status == 1
                    }
                }
            }, failure = {
                /**
                 * error
                 */
                errorText.value = it?.errorBody()?.string()
            }, crash = {
                errorText.value = MainAppLike.getContext().getString(R.string.network_requester_fail)
            }, `finally` = {
                if (requestType == 1) {
                    // The flag that was set for this requestType is cleared, whether the request
                    // succeeded, failed or crashed.
                    loadingPrimary.value = false
                } else {
                    loadingSecondary.value = false
                }
            })
        }
    }

    var chargeResult = MutableLiveData<ChargeResultResp>()

    // 充电
    fun requestCharge(source : Int, currentUid : String, userId : String) {
        // Unlike the other requests, this one has no in-flight guard, and the block ignores its
        // map argument. A successful response with a null body leaves chargeResult unchanged. The
        // trailing empty lambda is passed as requestApi's last parameter.
        requestApi(block = { data -> ChargeApi.api.addCharge(source, currentUid, userId)}, success = {
            val resp = it.body()
            if (resp != null) {
                chargeResult.value = resp
            }
        }, failure = {
            chargeError.value = it?.errorBody()?.string()
        }, crash = {
            chargeError.value = MainAppLike.getContext().getString(R.string.network_requester_fail)
        }) {

        }
    }



}
