/*
 * Answers the feed host's home-screen requests with the camera. Both intent builders return one
 * camera-activity intent built from fixed parameters, and startHomeActivity passes its activity
 * and tab to the home page plugin. Every other member returns null, zero or false, or does
 * nothing, so callers must handle those empty results. No state is kept between calls.
 */
package app.hlg.camera.viewbinder

import android.content.Context
import android.content.Intent
import app.feed.api.FeedConfigManager
import app.feed.api.FeedHostService
import app.homepage.plugin.HomePagePluginProvider
import com.kuaishou.client.log.content.packages.nano.ClientContent
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kwai.framework.model.feed.BaseFeed
import com.kwai.framework.model.user.UserInfo
import com.trello.rxlifecycle3.components.support.RxFragmentActivity
import com.velbeno.gifshow.KwaiApp
import com.velbeno.gifshow.homepage.HomeTab
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin
import com.velbeno.utility.plugin.PluginManager
import io.reactivex.Observable

class HomeActivityProvider : FeedHostService {
    override fun getAppContext(): Context? {
        return null
    }

    /**
     * Opening the home page lands on the camera screen, because this returns the camera intent.
     */
    override fun buildHomeActivityIntent(): Intent {
        return buildForward2CameraIntent()
    }

    override fun buildForward2CameraIntent(): Intent {
        // The builder takes its context from KwaiApp, not from getAppContext, which returns null
        // here. The source value 4 and the disabled flags are the same on every call.
        val params = CameraPageParam
            .Builder(KwaiApp.getAppContext(), 0)
            .setCameraPageSource(4)
            .setCanLogCameraInitTime(false)
            .setShowEvdeLiaCoverView(false)
            .setShowBannerView(false)
            .enableMultiTake(false)
            .build()
        val intent: Intent = PluginManager.get(RecordPlugin::class.java).buildCameraActivityIntent(params)
        // NEW_TASK lets the application context start the activity. CLEAR_TOP clears activities
        // above an existing camera activity. Assigning replaces any flags the plugin set.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }

    override fun createMomentFeed(): BaseFeed? {
        return null
    }

    override fun getPhotoInfos(sourceId: String): Observable<BaseFeed>? {
        return null
    }

    override fun getUserProfileV2(user: String, auto: Boolean, requestTiming: RequestTiming): Observable<UserInfo>? {
        return null
    }

    override fun getChorusIcon(): Int {
        return 0
    }

    override fun startHomeActivity(activity: RxFragmentActivity?, tab: HomeTab?) {
        HomePagePluginProvider.getHomePagePlugin().startActivity(activity, tab)
    }

    override fun getFeedConfigManager(): FeedConfigManager? {
        return null
    }

    override fun getEnableLiveFloatingWindowActivitys(): Collection<String>? {
        return null
    }

    override fun cursorHasMore(cursor: String): Boolean {
        return false
    }

    override fun logPhotoTagClickEvent(feed: BaseFeed, elementName: String, tagPackage: ClientContent.TagPackage) {

    }
}
