/*
 * Sends analytics events by merging shared device and screen fields into a caller Bundle and
 * passing it through one of several builder chains rooted at C.i(). Each report method runs its
 * Bundle through appendCommonParams first. initDeviceIds fills two of the stored keys those fields
 * read, and FeedAnalytics.enterSource supplies the entry source.
 */
package app.analytics

import android.os.Bundle
import app.common.DisplayUtils
import app.common.GlobalStore
import app.feed.analytics.FeedAnalytics
import com.kwai.middleware.azeroth.utils.PhoneUtils
import com.zensarel.hlg.MainAppLike
import app.service.bridge.C
import app.service.bridge.model.d_2
import app.service.bridge.model.g_2
import app.service.bridge.model.p_2
import app.service.bridge.model.s_2

object EventReporter {

    /**
     * Same chain as reportLogEvent plus the extra d(3) call.
     */
    fun reportSdkEvent(action: String, eventId: String, bundle: Bundle? = null) {
        C.i().a(s_2.b().a(action).c(eventId).a(appendCommonParams(bundle)).a(true).d(3).c())
    }

    fun reportAdvancedEvent(action: String, eventId: String = "", bundle: Bundle?) {
        C.i().a(g_2.b()
                .a(action)
                .c(eventId)
                .a(appendCommonParams(bundle)).a(true).c())
    }

    fun reportLogEvent(action: String, eventId: String = "", bundle: Bundle? = null) {
        C.i().a(s_2.b().a(action).c(eventId).a(appendCommonParams(bundle)).a(true).c())
    }

    fun reportPageEvent(page: String?, session: String?, bundle: Bundle? = null) {
        C.i().a(p_2.b()
                .d(page)
                .b(session)
                .a(appendCommonParams(bundle))
                .a(d_2.a().b(true).b()).c())
    }

    fun reportEventWithParams(page: String?, session: String?, element: String?, bundle: Bundle?) {
        C.i().a(p_2.b()
                .d(page)
                .b(session)
                .c(element)
                .a(appendCommonParams(bundle))
                .a(d_2.a().b(true).b()).c())
    }

    /**
     * When a Bundle is given it is written into directly, so existing keys with the same names are
     * replaced; e.g. a feed_type of "recommend" becomes "other" while enterSource is "NEWS".
     */
    fun appendCommonParams(bundle: Bundle?): Bundle {
        return (bundle ?: Bundle()).apply {
            putString("oaid", GlobalStore.store.getString("OAID_KEY", ""))
            putString("imei", GlobalStore.store.getString("IMEI", ""))
            putString("imei_list", GlobalStore.store.getString("IMEI_LIST", ""))
            putString("width", DisplayUtils.getScreenWidth(MainAppLike.app).toString())
            putString("height", DisplayUtils.getScreenHeight(MainAppLike.app).toString())
            putString("enter_source", FeedAnalytics.enterSource)
            if (FeedAnalytics.enterSource == "NEWS") {
                putString("feed_type", "other")
            }
        }
    }

    /**
     * IMEI_LIST and IMEI are filled only when missing or empty, so repeated calls keep the first
     * values. Each ID is followed by a space: IDs a and b give "a b ". If no IDs come back the
     * list stays empty and the next call tries again.
     */
    fun initDeviceIds() {
        val imeiList = GlobalStore.store.getString("IMEI_LIST", "")
        if (imeiList.isNullOrEmpty()) {
            var idString = ""
            PhoneUtils.getDeviceIds(MainAppLike.app).forEach {
                idString = "$idString$it "
            }
            GlobalStore.store.putString("IMEI_LIST", idString).commit()
        }
        val demIme = GlobalStore.store.getString("IMEI", "")
        if (demIme.isNullOrEmpty()) {
            GlobalStore.store.putString("IMEI", PhoneUtils.getImei(MainAppLike.app)).commit()
        }
    }
}
