/*
 * Makes the share step open the app's own PublishVideoActivity, while the other share, draft,
 * location and memory hooks do nothing or return fixed values. buildShareIntent is the one working
 * path. It refreshes the current user's token, then builds an intent whose extras carry the edited
 * video as JSON, plus hash tag, location and photo-movie values taken from the launching
 * activity's pass-through bundle. Memory resource downloads fail at once through the listener, and
 * a retry takes the same path.
 */
package com.zensarel.hlg.ksposter.publish

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.kwai.framework.model.user.QCurrentUser
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.publish.PublishVideoEditModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.activity.share.DownloadListener
import com.velbeno.gifshow.activity.share.PublishPlugin
import com.velbeno.gifshow.activity.share.model.LocationResponse
import com.velbeno.gifshow.activity.share.model.MemoryDownloadData
import com.velbeno.gifshow.activity.share.model.SharePageParam
import com.velbeno.gifshow.plugin.impl.IPageCallBack
import com.velbeno.retrofit.model.Response

import app.json.MoshiHolder
import app.page.callback.PageFinishCallback2
import app.service.bridge.Kanas

import io.reactivex.Observable

class HlgPublishPluginImpl : PublishPlugin {
    override fun isAvailable(): Boolean = true



    override fun preloadShareActivity(context: Context?, param: SharePageParam?) {

    }

    override fun startShareActivity(activity: Activity?, param: SharePageParam?) {

    }

    override fun buildShareIntent(param: SharePageParam): Intent {
        // Delegates to the two-argument overload with auto-save off.
        return buildShareIntent(param, false);
    }

    /**
     * When login info with a service token is present, that token becomes the current user's token
     * before the intent is built. With no login info or a null token, the token is left unchanged.
     */
    override fun buildShareIntent(param: SharePageParam, isAutoSaveToLocal: Boolean): Intent {
        (UserManager.instance.loginInfoLiveData.value?.serviceToken)?.let {
            QCurrentUser.ME.setToken(it)
        }
        val intent = Intent(MainAppLike.getAppContext(), PublishVideoActivity::class.java)
        val s = MoshiHolder.moshi.adapter(PublishEditModel::class.java)
        // The edited video is referenced only by its encode request key, wrapped in a
        // PublishEditModel and serialized with Moshi.
        intent.putExtra("video_model",
            s.toJson(PublishEditModel(videoModel = PublishVideoEditModel(editVideoKey = param.mEncodeRequestKey), mediaType = 2))
        )
        // mContext must be an Activity, or this cast throws. Its launch intent may carry a
        // THIRD_PARTY_PASS_THROUGH bundle; when it doesn't, bundle is null and every lookup below
        // uses its fallback.
        val bundle = (param.mContext as Activity).intent.extras?.getBundle("THIRD_PARTY_PASS_THROUGH")
        // A missing or non-String hash tag falls back to the HashTag adapter's JSON for null, so
        // this extra is always a String.
        intent.putExtra(
            "model_hash_tag",
            bundle?.get("model_hash_tag") as? String ?: MoshiHolder.moshi.adapter(HashTag::class.java).toJson(null)
        )
        intent.putExtra("cover", param.mCoverPath)
        intent.putExtra(
            "model_location",
            bundle?.get("model_location") as? String ?: MoshiHolder.moshi.adapter(LocationItem::class.java).toJson(null)
        )
        // Unlike the two extras above, this one has no fallback: a missing or non-Boolean value is
        // passed on as null.
        intent.putExtra(
            "model_is_photo_movie",
            bundle?.get("model_is_photo_movie") as? Boolean)
        intent.putExtra("is_draft", false);
        intent.putExtra("enter_source", Kanas.get().j());
        intent.putExtra("creation_id", param.mTaskId)
        return intent
    }

    override fun getSharePageCallBack(): IPageCallBack {
        return PageFinishCallback2()
    }

    /**
     * Returns false whatever the argument is.
     */
    override fun isAutoSaveToLocal(activity: Boolean): Boolean = false


    override fun locationRecommend(cursor: String): Observable<Response<LocationResponse>>? = null

    override fun directlyPublish(activity: GifshowActivity, param: SharePageParam): Int = -1

    override fun startActivityWithPhoto(activity: GifshowActivity, photo: Any) {

    }

    override fun saveToDraft(param: SharePageParam): Observable<Boolean>? = null

    override fun buildShareIntentForAtlas(activity: GifshowActivity, param: SharePageParam): Observable<Boolean>? = null

    override fun buildLocationIntent(context: Context): Intent? {
        return null
    }

    override fun clearPreloadView() {
    }

    /** This app runs no memory activity: no id, nothing downloaded. */
    override fun getMemoryActivityId(): String = ""

    private val memoryDownloadData = MemoryDownloadData()

    override fun getMemoryDownloadData(): MemoryDownloadData = memoryDownloadData

    /** The app's server serves no memory resources, so every download fails at once. */
    override fun startDownloadMemoryResource(listener: DownloadListener<MemoryDownloadData>, strategy: Int) {
        listener.onFail(IllegalStateException("no memory resources are served"))
    }

    /**
     * A retry runs the same path, so it also fails immediately, with a new exception.
     */
    override fun retryDownloadMemoryResource(listener: DownloadListener<MemoryDownloadData>, strategy: Int) {
        startDownloadMemoryResource(listener, strategy)
    }

    override fun removeDownloadListener(listener: DownloadListener<MemoryDownloadData>) {
    }
}
