/*
 * After the base controller prepares the preview page intent on a worker thread, this copies the
 * current recording state into the active edit session's scene info. It writes nothing unless the
 * experiment flag is on, a session is active, and both the fragment's status and the scene info
 * are non-null. The copied state is the record mode, a tab id derived from it, an EvdeLia choice,
 * the breakpoint position, music and lyric fields, the countdown flag and the speed.
 */
package com.velbeno.gifshow.camera.record.recover

import android.text.TextUtils
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment
import com.velbeno.gifshow.camera.record.base.CurrentStatus
import com.velbeno.gifshow.camera.record.video.RecordController
import com.velbeno.gifshow.melrivan.recorder.RecordInfo
import com.velbeno.gifshow.experiment.PostExperimentUtils
import com.velbeno.gifshow.model.CameraSceneInfo
import com.velbeno.gifshow.model.MagicEmoji
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam
import com.velbeno.gifshow.plugin.impl.record.CameraPageType
import g.s.c.e.d.EditSessionHolder

class SceneSaveController(pageType: CameraPageType, fragment: CameraBaseFragment) : RecordController(pageType, fragment) {

    /**
     * The base work runs first, then `saveScene`, both on the calling worker thread.
     */
    override fun prepareIntentForPreviewActivityInWorkThread(builder: EditPageParam.Builder?, recordInfo: RecordInfo?) {
        super.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo)
        saveScene()
    }

    private fun saveScene() {
        if (PostExperimentUtils.enableDraftJumpShoot()
                && EditSessionHolder.isActive()) {
            val currentStatus: CurrentStatus? = mFragment?.currentStatus
            if (currentStatus != null) {
                val sceneInfo = EditSessionHolder.current().sceneInfo()
                if (sceneInfo != null) {
                    sceneInfo.mRecordMode = mRecordMode
                    sceneInfo.mCameraTabId = getTabIdByRecordMode(currentStatus)
                    // The first list entry with a non-empty id wins. If there is none, `mEvdeLia`
                    // is used only when the scene has no value yet, so an earlier value survives.
                    saveFirstEvdeLia(currentStatus.mEvdeLiaList, sceneInfo)
                    if (sceneInfo.mCurrEvdeLia == null) {
                        sceneInfo.mCurrEvdeLia = currentStatus.mEvdeLia
                    }
                    // 0 stands for "no breakpoint config".
                    sceneInfo.mBreakpointPos = if (currentStatus.mBreakpointConfig == null) 0 else currentStatus.mBreakpointConfig.mBreakpointPos
                    saveMusicInfo(currentStatus, sceneInfo)
                    sceneInfo.mNeedCountDown = currentStatus.mCountDownEnable
                    sceneInfo.mSpeedRate = currentStatus.mSpeed
                }
            }
        }
    }

    /**
     * KTV mode takes priority and returns 3 whatever the record mode is. Otherwise only record
     * mode 5 maps to 5, and every other mode maps to 0. Example: not KTV with mode 5 gives 5; not
     * KTV with mode 2 gives 0.
     */
    private fun getTabIdByRecordMode(currentStatus: CurrentStatus): Int {
        return if (currentStatus.mIsKtvMode) {
            3
        } else when (mRecordMode) {
            5 -> 5
            else -> 0
        }
    }

    /**
     * A null or empty list leaves mCurrEvdeLia unchanged. Null entries and entries with an empty
     * id are skipped.
     */
    private fun saveFirstEvdeLia(evdeLiaList: List<MagicEmoji.EvdeLia?>?, sceneInfo: CameraSceneInfo) {
        if (evdeLiaList == null || evdeLiaList.isEmpty()) {
            return
        }
        // Example: for [null, id "", id "a"], the first two are skipped and "a" is stored.
        for (evdeLia in evdeLiaList) {
            if (!TextUtils.isEmpty(evdeLia?.mId)) {
                sceneInfo.mCurrEvdeLia = evdeLia
                break
            }
        }
    }

    /**
     * All six fields are overwritten, including with null values from the status.
     */
    private fun saveMusicInfo(currentStatus: CurrentStatus, sceneInfo: CameraSceneInfo) {
        sceneInfo.mMusic = currentStatus.mMusic
        sceneInfo.mMusicSource = currentStatus.mMusicSource
        sceneInfo.mMusicStart = currentStatus.mMusicStart
        sceneInfo.mLyrics = currentStatus.mLyrics
        sceneInfo.mLyricStart = currentStatus.mLyricStart
        sceneInfo.mMusicLocalPath = currentStatus.mMusicLocalPath
    }
}
