/*
 * Sends picked media either to the mix import page or straight to the edit page. process() checks
 * three conditions and either opens the mix import page or calls execute(), which follows the
 * AsyncTask pattern. doInBackground builds one MixVideoTrack per media, checks the files and the
 * total duration, and returns a pair: its first value says whether the edit intent in second is
 * used. onPostExecute warns on null, starts the edit activity on true, and on false sets
 * params.useLongVideoLimit before opening the mix import page. Both routes read the shared params.
 */
package com.velbeno.gifshow.v3

import androidx.fragment.app.FragmentActivity
import g.u.s.a.j.toast.ToastHelper
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.VideoContext
import com.velbeno.gifshow.localwork.model.LongVideoLocalProject
import com.velbeno.gifshow.model.MediaTrackAssetManager
import com.velbeno.gifshow.model.MixImportParams
import com.velbeno.gifshow.models.QMedia
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.util.PostExperimentUtils
import com.velbeno.gifshow.util.ProgressDialogAsyncTask
import com.velbeno.gifshow.util.UnExpectedExceptionHandler
import com.velbeno.gifshow.util.intent.IntentPassThroughUtil
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack
import com.velbeno.gifshow.v3.mixed.repo.MixProjectTrack
import com.velbeno.utility.IntentUtils
import com.velbeno.utility.Log
import com.velbeno.utility.plugin.PluginManager
import com.velbeno.gifshow.edit.R
import app.shared.post.edit.album.PhotoMovieAlbumUtils
import io.reactivex.Observable
import java.io.File
import android.content.Intent

private const val TAG = "MixEditHandler"

private const val VIDEO_ASPECT_RATIO_ORIGINAL = "original"

open class MixEditHandler(
    context: FragmentActivity,
    var params: MixImportParams,
    var requestCode: Int = -1
) : ProgressDialogAsyncTask<Void, Pair<Boolean, Intent?>?>(context) {
    /**
     * Loads the track asset for one media and keeps its index, full duration and original size;
     * the index lets getMixVideoTracks restore the media order after flatMap.
     */
    private fun generateMixVideoTrack(media: QMedia, index: Int): Observable<MixVideoTrack> {
        return MediaTrackAssetManager.getInstance().getTrackAsset(media)
            .map { trackAsset: EditorSdk2.TrackAsset ->
                val track = MixProjectTrack(media, index, trackAsset)
                MixVideoTrack(media, index, track.fullDuration, track.originWidth, track.originHeight)
            }
            .toObservable()
    }

    private fun getEditVideoIntent(list: ArrayList<MixVideoTrack>, duration: Double): Intent {
        // Both sides are in seconds, because the millisecond threshold is divided by 1000; e.g. a
        // 4000 ms minimum makes any total over 4.0 s a long video.
        val isLongVideo = duration > LongVideoLocalProject.getMinMilliseconds(true) / 1000.0f
        // Reuses the caller's VideoContext if one was given; otherwise a new one is marked as
        // import and carries the activity id.
        val videoContext = params.mVideoContext ?: VideoContext().apply {
            setImport(true)
            setActivityJson(params.mActivityId)
        }
        // Takes effect only when photoMeta and videoInfo are present; otherwise the aspect ratio
        // is left as it was.
        videoContext.photoMeta?.videoInfo?.aspectRatio = VIDEO_ASPECT_RATIO_ORIGINAL
        val builder = EditPageParam.Builder()
            .setSource("import")
            .setTaskId(params.mTaskId)
            .setTag(params.mTag)
            .setImmutableText(params.mImmutableText)
            .setInitalCaption(params.mInitialCaption)
            .setIntent(params.mFinishIntent)
            .setIsLongVideo(isLongVideo)
            .setVideoContext(videoContext.toString())
            .setStartEnterAnimRes(params.mStartEnterAnimRes)
            .setStartExitAnimRes(params.mStartExitAnimRes)
            .setCloseEnterAnimRes(params.mCloseEnterAnimRes)
            .setOpenExitAnimation(params.mOpenExitAnimation)
            .setFromMixImport(true)
            .setTracks(list)
        val intent: Intent = PluginManager.get(EditPlugin::class.java).buildEditIntent(mContext, builder.build())
        // Copies the pass-through extras from the launching activity's intent onto the edit
        // intent.
        IntentPassThroughUtil.fromAlbumToEdit(mContext.intent, intent)
        PhotoMovieAlbumUtils.setNeedFinishGoHome(intent, params.mIsNeedFinishGoHome)
        return intent
    }

    private fun openMixImportPage() {
        PluginManager.get(EditPlugin::class.java).gotoMixImportVideo(mContext, requestCode, params)
    }

    fun process() {
        // The checks run in this order, and the first one that fails falls back to the mix import
        // page; only when all three pass does the background task run. A missing
        // show_clip_full_video extra counts as true.
        val openMixImportPage = if (!PostExperimentUtils.enableRemoveMixImport()) {
            Log.i(TAG, "remove mix import experiment is not enabled, open MixImporterActivity")
            true
        } else if (!LongVideoLocalProject.enableLongVideoUpload()) {
            Log.i(TAG, "enable long upload experiment is not enabled, open MixImporterActivity")
            true
        } else if (!IntentUtils.getBooleanExtra(mContext.intent, "show_clip_full_video", true)) {
            Log.i(TAG, "show full video option is false, open MixImporterActivity")
            true
        } else {
            false
        }
        if (openMixImportPage) {
            openMixImportPage()
        } else {
            execute()
        }

    }

    fun getMixVideoTracks(mediaList: ArrayList<QMedia>): ArrayList<MixVideoTrack> {
        val startTime = System.currentTimeMillis()
        var tracks = ArrayList<MixVideoTrack>()
        try {
            // flatMap may emit tracks out of order, which the sort below fixes. A RuntimeException
            // for any media leaves tracks as the empty list, and doInBackground treats that as
            // failure.
            tracks = Observable.range(0, mediaList.size)
                .flatMap { generateMixVideoTrack(mediaList[it], it) }.toList().blockingGet() as ArrayList<MixVideoTrack>
        } catch (e: RuntimeException) {
            DebugUtil.logError(e)
            UnExpectedExceptionHandler.report("get_mix_video_tracks_fail")
        }
        // Indexes come from range(0, size), so subtracting them cannot overflow.
        tracks.sortWith { o1, o2 -> o1.mIndex - o2.mIndex }
        val endTime = System.currentTimeMillis()
        Log.i(TAG, String.format("getMixVideoTracks spent %s ms", endTime - startTime))
        return tracks
    }

    override fun doInBackground(vararg voids: Void?): Pair<Boolean, Intent?>? {
        // A null or empty media list returns null, which onPostExecute reports as a file-not-found
        // warning.
        if (params.mMediaList.isNullOrEmpty()) return null
        val list = getMixVideoTracks(params.mMediaList ?: ArrayList())
        if (list.isEmpty()) {
            Log.e(TAG, "track list is empty")
            return null
        }
        var totalDuration = 0.0
        for (track in list) {
            totalDuration += track.mFullDuration
            // A single track with a positive durationIgnoreSpeed whose file is missing aborts the
            // whole import; tracks where it is not positive skip the file check.
            if (track.durationIgnoreSpeed > 0 && !File(track.mMedia.path).exists()) {
                Log.e(TAG, "track is invalid $track")
                return null
            }
        }
        Log.i(TAG, "total duration is $totalDuration s")
        // A total over the maximum gives (false, null), so onPostExecute reopens the mix import
        // page with the long video limit; e.g. with a 600000 ms maximum, 600.5 s takes this branch
        // and 600 s does not.
        return if (totalDuration > LongVideoLocalProject.getMaxMilliseconds(true) / 1000.0f) {
            Pair(false, null)
        } else {
            Pair(true, getEditVideoIntent(list, totalDuration))
        }
    }

    override fun onPostExecute(pair: Pair<Boolean, Intent?>?) {
        super.onPostExecute(pair)
        if (pair == null) {
            Log.i(TAG, "result is null")
            ToastHelper.showWarning(R.string.album_file_not_found)
        } else {
            pair.let {
                if (it.first) {
                    Log.i(TAG, "open EditActivity")
                    // With the default requestCode of -1, Android returns no result to the caller.
                    mContext.startActivityForResult(pair.second, requestCode)
                } else {
                    Log.i(TAG, "long video, open MixImporterActivity")
                    // Set before the page opens, so the mix import page receives params with the
                    // flag already on.
                    params.useLongVideoLimit = true
                    openMixImportPage()
                }
            }
        }
    }
}
