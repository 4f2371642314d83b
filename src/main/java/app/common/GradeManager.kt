/*
 * Decides when to show an in-app rating dialog, using server settings held in shared mutable
 * fields. fetchGrade with a callback loads those settings. maybeShowGrade then checks the route,
 * page tags, the allowed flag and the time interval before it shows the dialog once.
 * showPendingGrade shows a deferred dialog and may then call the single-argument fetchGrade, which
 * asks the server to add currency and turns reviewEnabled off.
 */
package app.common

import android.content.Context
import app.api.BaseApi
import app.api.GradeApi
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.PopReviewWindowResp
import com.zensarel.hlg.ui.components.dialog.GradeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object GradeManager {
    val instance: GradeManager get() = this
    var pageTags : List<String>? = null
    var showIntervalSeconds : Int? = null
    var lastRoute : String? = null
    var gradeLevel : Int? = null
    var gradeAllowed : Boolean? = null
    var lastShowTime : Long = 0L
    var gradeSource : Int = -1
    var gradePending = false
    var reviewEnabled : Boolean? = null
    var isRouteBlocked = false // 为 true 时不在消息页和个人页弹出评分窗口

    fun fetchGrade(context: Context, callback: (() -> Unit)? = null) {
        // A successful response overwrites every field, and a field becomes null when the body is
        // missing; the callback runs only after a success.
        BaseApi.requestApi<PopReviewWindowResp>(
            block = {
                GradeApi.createService().getPopReviewWindow(UserManager.getUserId())
            },
            context = context,
            success = {
                gradeAllowed = it.body()?.popWindow
                showIntervalSeconds = it.body()?.continuousTime
                pageTags = it.body()?.pagesRequiredToPopWindow
                lastRoute = it.body()?.reviewWords
                gradeLevel = it.body()?.baseScore
                if (callback != null) {
                    callback()
                }
            }
        )
    }
    /**
     * A call with only a context resolves to this overload, because Kotlin prefers the candidate
     * that needs no default arguments.
     */
    fun fetchGrade(context: Context) {
        BaseApi.requestApi(
            block = {
                GradeApi.createService().addCurrency(UserManager.getUserId(), 100)
            },
            context = context
        )
        // This is cleared at once without waiting for the request, so showPendingGrade fires the
        // request at most once until reviewEnabled is set true again.
        reviewEnabled = false
    }
    fun showPendingGrade(context : Context) {//如果有待显示的评分窗口，就显示出来
        // gradeSource starts at -1, so a pending dialog is shown unless the source was set to a
        // value other than 1.
        if (gradePending && (gradeSource == 1 || gradeSource == -1)) {
            GradeDialog(context, showGrade = false).show()
            if (UserManager.isLogined() && (reviewEnabled ?: false)) {
                fetchGrade(context)
            }
            gradePending = false
        }
    }
    fun maybeShowGrade(context: Context, route : String, pageFrom: Int?) {
        if (route == "/app/main/content/message" || route == "/app/main/content/profile/me") {
            if (isRouteBlocked) {
                return
            }
        }
        if (showIntervalSeconds == null) {
            return
        }
        if (gradeAllowed != true) return // 服务端判断本人达到评分条件，客户端判断弹窗是否可以弹出，都可以弹出才能弹出评分窗口

        if(!(hasRouteTag(route, pageFrom))) {
            return
        }
        // The interval is converted to milliseconds: with 60 seconds, a lastShowTime 30000 ms ago
        // is too recent and the call returns.
        if (System.currentTimeMillis() - lastShowTime <= showIntervalSeconds!! * 1000) {
            return
        }
        // The status report runs in the background and its result is ignored; the dialog is shown
        // without waiting for it.
        MainScope().launch{
            withContext(Dispatchers.IO) {
                GradeApi.createService().getShowReviewStatus()
            }
        }
        GradeDialog(context).show() // 显示评分窗口
        // Clearing the flag stops later calls from showing the dialog until fetchGrade loads it
        // again from the server.
        gradeAllowed = false
    }

    fun hasRouteTag(route : String, pageFrom: Int?) : Boolean {
        return when(route) {
            "/app/main/content/feed/recommend" -> {
                pageTags?.any{
                    it == "RECOMMENDATION_PAGE"
                } ?: false
            }
            "/app/main/content/feed/follow" -> {
                pageTags?.any {
                    it == "FOLLOW_PAGE"
                } ?: false
            }
            "/app/main/content/feed" -> {
                // The plain feed route depends on pageFrom: 3 matches RECOMMENDATION_PAGE and 1
                // matches FRESH_PAGE, and any other value never matches.
                pageTags?.any {
                    (pageFrom == 3 && it == "RECOMMENDATION_PAGE") || (pageFrom == 1 && it == "FRESH_PAGE")
                } ?: false
            }
            "/app/main/content/message" -> {
                pageTags?.any {
                    it == "IM_PAGE"
                } ?: false
            }
            "/app/main/content/profile/me" -> {
                pageTags?.any {
                    it == "USER_PROFILE"
                } ?: false
            }
            "/app/main/content/explore", "/app/main/content/lite_explore" -> {
                pageTags?.any {
                    it == "DISCOVERY_PAGE"
                } ?: false
            }
            else -> false
        }
    }
}
