/*
 * Merges editor settings from a non-theme project into a theme project, and zeroes theme track
 * volume. mergeToKsProject calls the private helpers in a fixed order. The color filter and
 * enhance filter replace the theme's values. Audio and animated sub assets are appended after the
 * theme's own. Every merged message is copied by serializing it and merging the bytes into a fresh
 * instance, so the theme project does not hold the source's message objects. silentKsProjectTask
 * sets volume to zero on both projects a task carries. handleException decides whether an error is
 * ignored, rethrown or reported.
 */
package com.velbeno.gifshow.editor.theme.kuaishan.utils

import com.google.protobuf.nano.MessageNano
import com.kuaishou.gifshow.kuaishan.KSException
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.ColorFilterParam
import com.kwai.video.editorsdk2.model.nano.EditorSdk2.VideoEditorProject
import com.velbeno.gifshow.edit.previewer.utils.EditorAssetUtils
import com.velbeno.gifshow.editor.theme.kuaishan.KsProjectTask
import com.velbeno.gifshow.log.utils.ExceptionHandler
import com.velbeno.retrofit.model.KwaiException
import com.velbeno.retrofit.model.RetrofitException
import com.velbeno.utility.Log

import common.utility.app.context.AppContextHolder as AppEnv

object KsThemeUtil {

    const val TAG = "KsThemeUtil"

    /**
     * 滤镜
     */
    private fun mergeColorFilter(
        project: VideoEditorProject,
        param: ColorFilterParam
    ) {
        Log.i(TAG, "mergeColorFilter")
        // Serializing and merging into a new instance makes a deep copy. Assigning it overwrites
        // any color filter the theme project already had.
        val tmpParam = ColorFilterParam()
        MessageNano.mergeFrom(
            tmpParam,
            MessageNano.toByteArray(param)
        )
        project.colorFilter = tmpParam
    }

    /**
     * 美颜
     */
    private fun mergeEnhanceColorFilter(
        project: VideoEditorProject,
        param: ColorFilterParam
    ) {
        Log.i(TAG, "mergeEnhanceColorFilter")
        // The same byte-level copy as mergeColorFilter, replacing the theme's enhance filter
        // outright.
        project.enhanceColorFilter = ColorFilterParam().apply {
            MessageNano.mergeFrom(this, MessageNano.toByteArray(param))
        }
    }

    /**
     * 音乐
     */
    private fun mergeMusic(
        project: VideoEditorProject,
        remoteMusic: List<EditorSdk2.AudioAsset>
    ) {
        Log.i(TAG, "mergeMusic size: ${remoteMusic.size}")
        val targetAudioAssets = ArrayList<EditorSdk2.AudioAsset>()
        // The theme project's existing audio stays first, and source assets are appended after it.
        // With 2 theme assets and 3 source assets, the result has 5 entries, or 4 if the record
        // asset is skipped.
        targetAudioAssets.addAll(project.audioAssets)
        remoteMusic.forEach {
            Log.i(TAG, "merge music asset id: ${it.assetId}")
            // In spark MV projects, the source asset whose id equals the generated
            // RECORD_AUDIO_ASSET id is dropped. Every other asset is copied in.
            if (project.privateData.isSparkMv
                && it.assetId == EditorAssetUtils.generateAudioAssetId(EditorAssetUtils.AssetIdType.RECORD_AUDIO_ASSET)
            ) {
                Log.i(TAG, "微光模版不需要录音")
                // return@forEach skips only this element and continues with the next, like
                // continue in a loop.
                return@forEach
            }
            targetAudioAssets.add(EditorSdk2.AudioAsset().apply {
                MessageNano.mergeFrom(
                    this,
                    MessageNano.toByteArray(it)
                )
            })
        }
        project.audioAssets = targetAudioAssets.toTypedArray<EditorSdk2.AudioAsset>()
    }

    /**
     * 动图
     */
    private fun mergeStickerAnimatedSub(
        project: VideoEditorProject,
        animatedSubAssets: List<EditorSdk2.AnimatedSubAsset>
    ) {
        Log.i(TAG, "mergeStickerAnimatedSub size: ${animatedSubAssets.size}")
        val targetAnimatedSubAssets = ArrayList<EditorSdk2.AnimatedSubAsset>()
        // The same append-after-existing order as mergeMusic, with no filtering: every source
        // animated sub asset is copied in.
        targetAnimatedSubAssets.addAll(project.animatedSubAssets)
        animatedSubAssets.forEach {
            targetAnimatedSubAssets.add(EditorSdk2.AnimatedSubAsset().apply {
                MessageNano.mergeFrom(
                    this,
                    MessageNano.toByteArray(it)
                )
            })
        }
        project.animatedSubAssets = targetAnimatedSubAssets.toTypedArray<EditorSdk2.AnimatedSubAsset>()
    }

    fun handleException(error: Throwable) {
        Log.i(TAG, "handleException error: ${error.message}")
        // These three error types return silently. Any other error is rethrown in debug builds and
        // is otherwise passed to ExceptionHandler.
        if (error is RetrofitException || error is KwaiException || error is KSException) {
            return
        }

        // Rethrowing in debug surfaces unexpected errors during development instead of swallowing
        // them.
        if (AppEnv.get().isDebug) {
            throw error
        }

        ExceptionHandler.handleCaughtException(error)
    }

    /**
     * videoEditorProjectWithNoKs 要合并到 ksVideoEditorProject 中
     */
    fun mergeToKsProject(
        ksVideoEditorProject: VideoEditorProject,
        videoEditorProjectWithNoKs: VideoEditorProject
    ): VideoEditorProject {
        Log.i(TAG, "type: ${ksVideoEditorProject.privateData.isSparkMv}")
        // Each source field is merged only when it is non-null. A null field leaves the theme
        // project's value as it was.
        videoEditorProjectWithNoKs.colorFilter?.let {
            mergeColorFilter(
                ksVideoEditorProject,
                it
            )
        }
        videoEditorProjectWithNoKs.enhanceColorFilter?.let {
            mergeEnhanceColorFilter(
                ksVideoEditorProject,
                it
            )
        }
        videoEditorProjectWithNoKs.audioAssets?.let {
            mergeMusic(
                ksVideoEditorProject,
                it.asList()
            )
        }
        videoEditorProjectWithNoKs.animatedSubAssets?.let {
            mergeStickerAnimatedSub(
                ksVideoEditorProject,
                it.asList()
            )
        }
        // The theme project is changed in place and returned. The source project's fields are only
        // read.
        return ksVideoEditorProject
    }

    /**
     * 工程设置模板原声音量
     */
    fun setThemeVolume(trackAssets: Array<EditorSdk2.TrackAsset?>, volume: Double) {
        // Null entries are skipped by the safe call. Non-null tracks all get the same volume.
        trackAssets.forEach {
            it?.volume = volume
        }
    }

    /**
     * KS模板时的音量相关处理
     */
    fun silentKsProjectTask(
        ksProjectTask: KsProjectTask
    ) {
        // Silences both the task's video project and the sdk project inside its ks project. Each
        // is handled only when its whole chain of nullable fields is present.
        ksProjectTask.mVideoProject?.let { videoProject ->
            videoProject.trackAssets?.let {
                setThemeVolume(
                    it,
                    0.0
                )
            }
        }
        ksProjectTask.mKsProject?.let { ksProject ->
            ksProject.sdkProject?.let { sdkProject ->
                sdkProject.trackAssets?.let {
                    setThemeVolume(
                        it,
                        0.0
                    )
                }
            }
        }
    }

}
