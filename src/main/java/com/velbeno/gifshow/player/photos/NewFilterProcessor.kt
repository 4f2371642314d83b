/*
 * Applies edit-SDK filters, beauty, makeup, body and animated sub-asset rendering to bitmaps
 * decoded by the Fresco image pipeline, as a postprocessor. Companion factories wrap the inputs in
 * an EditorSdkPictureData, and several return null when it has nothing to render. Fresco calls
 * process(source, factory), which copies the source into a destination bitmap (through a Canvas
 * for wide-gamut sources when P3 is enabled) and then reaches process(bitmap), where the renderer
 * manager filters in place. The cache key is derived from the same picture data, so results are
 * reused only for identical settings and file path.
 */
package com.velbeno.gifshow.player.photos

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory
import com.facebook.imagepipeline.request.BasePostprocessor
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.westeros.v2.faceless.Md5
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.models.EditorSdkPictureData
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ANIMATED_SUB_ASSET_ARRAY
import com.velbeno.gifshow.edit.previewer.models.EMPTY_BEAUTY_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.EMPTY_COLOR_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ENHANCE_COLOR_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.EMPTY_WESTEROS_BEAUTY_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.EMPTY_WESTEROS_BODY_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.EMPTY_WESTEROS_MAKEUP_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ZIP_FILTER_PARAM
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.edit.previewer.utils.DraftToAnimatedSubAssetUtil
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin
import com.velbeno.gifshow.util.MultiplePhotosHelper
import com.velbeno.gifshow.v3.editor.EditorProcessorPlaceHolders
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log
import com.velbeno.utility.Utils
import com.velbeno.utility.plugin.PluginManager

import java.util.Arrays
import java.util.concurrent.Semaphore

/**
 * All inputs are fixed at construction: a null manager turns filtering into a no-op, a null
 * semaphore means no concurrency limit, and a non-null filePath makes process save the result as a
 * placeholder.
 */
class NewFilterProcessor(private val bitmapFilterRendererManager: BitmapFilterRendererManager?, private val concurrentProcessingSemaphore: Semaphore?, val editorSdkPictureData: EditorSdkPictureData, val filePath: String?) : BasePostprocessor() {
    companion object {
        @JvmStatic
        fun createWithAnimatedSubAsset(animatedSubAssetArray: Array<EditorSdk2.AnimatedSubAsset>, manager: BitmapFilterRendererManager): NewFilterProcessor? {
            // Size(-1, -1) is the final picture size in every factory except createWithFile; it is
            // sent unchanged to the renderer and into the cache key.
            return EditorSdkPictureData(PrettifyInfo(), animatedSubAssetArray, Size(-1, -1)).let {
                // Returns null when the picture data reports no post-processing, so no processor
                // exists for a picture with nothing to render.
                if (!it.needPostProcessor()) {
                    null
                } else {
                    NewFilterProcessor(manager, null, it, null)
                }
            }
        }

        @JvmStatic
        fun createWithAnimatedSubAsset(prettifyInfo: PrettifyInfo, animatedSubAssetArray: Array<EditorSdk2.AnimatedSubAsset>, manager: BitmapFilterRendererManager): NewFilterProcessor? {
            // Same as the overload above, but keeps the given prettify settings alongside the
            // sub-assets.
            return EditorSdkPictureData(prettifyInfo, animatedSubAssetArray, Size(-1, -1)).let {
                if (!it.needPostProcessor()) {
                    null
                } else {
                    NewFilterProcessor(manager, null, it, null)
                }
            }
        }

        @JvmStatic
        fun createWithFilter(prettifyInfo: PrettifyInfo, manager: BitmapFilterRendererManager): NewFilterProcessor? {
            return EditorSdkPictureData(prettifyInfo, EMPTY_ANIMATED_SUB_ASSET_ARRAY, Size(-1, -1)).let {
                // Null only when all three checks hold: with no post-processing needed but a
                // non-empty enhanceColorFilterList, a processor is still built.
                if (!it.needPostProcessor() && CollectionUtils.isEmpty(prettifyInfo.fineTuningParamList) && CollectionUtils.isEmpty(prettifyInfo.enhanceColorFilterList)) {
                    null
                } else {
                    NewFilterProcessor(manager, null, it, null)
                }
            }
        }

        @JvmStatic
        fun createWithFilterAndFineTuning(prettifyInfo: PrettifyInfo, basicAdjustParam: EditorSdk2.BasicAdjustParam, manager: BitmapFilterRendererManager): NewFilterProcessor? {
            return EditorSdkPictureData(prettifyInfo, EMPTY_ANIMATED_SUB_ASSET_ARRAY, Size(-1, -1)).let {
                // Fine-tuning is merged before the check, so needPostProcessor already sees the
                // adjustment.
                it.updateFineTuningParam(basicAdjustParam)
                if (!it.needPostProcessor() && CollectionUtils.isEmpty(prettifyInfo.enhanceColorFilterList)) {
                    null
                } else {
                    NewFilterProcessor(manager, null, it, null)
                }
            }
        }

        @JvmStatic
        fun createWithFile(filePath: String, size: Size): NewFilterProcessor {
            // Never returns null and has no renderer manager, so process can only copy the bitmap
            // and save it as a placeholder under filePath; the given size goes into the cache key.
            return EditorSdkPictureData(PrettifyInfo(), EMPTY_ANIMATED_SUB_ASSET_ARRAY, size).let {
                NewFilterProcessor(null, null, it, filePath)
            }
        }

        @JvmStatic
        fun createWithWorkspaceDraft(workspaceDraft: WorkspaceDraft, manager: BitmapFilterRendererManager): NewFilterProcessor {
            // Always returns a processor, whether or not the draft carries any edits.
            return EditorSdkPictureData(PrettifyInfo(workspaceDraft), EMPTY_ANIMATED_SUB_ASSET_ARRAY, Size(-1, -1)).let {
                NewFilterProcessor(manager, null, it, null)
            }
        }
    }

    init {
        // Runs on every construction, so the edit SDK is ready before any process call reaches the
        // renderer.
        PluginManager.get(EditPlugin::class.java).initializeSDKIfNeeded()
    }

    /**
     * Keys the postprocessed result in Fresco's cache: each filter section is appended only when
     * its param differs from its EMPTY sentinel, so two processors with the same settings share a
     * key.
     */
    override fun getPostprocessorCacheKey(): CacheKey {
        val builder = StringBuilder()
        builder.append(TAG)
        if (editorSdkPictureData.mColorFilterParam != EMPTY_COLOR_FILTER_PARAM) {
            builder.append("colorFilter")
            builder.append("_")
            builder.append(editorSdkPictureData.mColorFilterParam.type)
            builder.append("_")
            builder.append(editorSdkPictureData.mColorFilterParam.intensity)
            builder.append("_")
            builder.append(Arrays.toString(editorSdkPictureData.mColorFilterParam.resourceFiles))
        }
        if (editorSdkPictureData.mBeautyFilterParam != EMPTY_BEAUTY_FILTER_PARAM) {
            builder.append("beautyFilter")
            builder.append("_")
            builder.append(editorSdkPictureData.mBeautyFilterParam.type)
            builder.append("_")
            builder.append(editorSdkPictureData.mBeautyFilterParam.bright)
            builder.append("_")
            builder.append(editorSdkPictureData.mBeautyFilterParam.soft)
            builder.append("_")
        }
        if (editorSdkPictureData.mWesterosBeautyFilterParam != EMPTY_WESTEROS_BEAUTY_FILTER_PARAM) {
            builder.append("editBeauty")
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.softenIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.brightIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.teethBrightenIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.eyeBagRemoveIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.eyeBrightenIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.wrinkleRemoveIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.noseShadowIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.beautifyLipsIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.clarityIntensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.faceShadowIntensity)
            builder.append("_")
            if (editorSdkPictureData.mWesterosBeautyFilterParam.deformParams != null) {
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.deformParams.toString())
            }
            if (editorSdkPictureData.mWesterosBeautyFilterParam.deformParams != null) {
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.deformParams.toString())
            }
            if (editorSdkPictureData.mWesterosBeautyFilterParam.basicAdjustParam != null) {
                builder.append("basicAdjustParam")
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.basicAdjustParam.sharpenIntensity.toString())
                builder.append("_")
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.basicAdjustParam.temperatureIntensity.toString())
                builder.append("_")
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.basicAdjustParam.saturationIntensity.toString())
                builder.append("_")
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.basicAdjustParam.contrastIntensity.toString())
                builder.append("_")
                builder.append(editorSdkPictureData.mWesterosBeautyFilterParam.basicAdjustParam.brightnessIntensity.toString())
                builder.append("_")
            }
        }
        if (editorSdkPictureData.mWesterosMakeupFilterParam != EMPTY_WESTEROS_MAKEUP_FILTER_PARAM) {
            builder.append("editMakeup")
            builder.append("_")
            // A resource without a matching adjusts entry contributes only its directory: with 3
            // resources and 2 adjusts, the third appends its dir and separator but no intensity.
            for (i in 0 until editorSdkPictureData.mWesterosMakeupFilterParam.resources.size) {
                builder.append(editorSdkPictureData.mWesterosMakeupFilterParam.resources[i].resourceDir)
                builder.append("_")
                if (editorSdkPictureData.mWesterosMakeupFilterParam.adjusts.size > i) {
                    builder.append(editorSdkPictureData.mWesterosMakeupFilterParam.adjusts[i].indensity)
                }
            }
        }
        if (editorSdkPictureData.mWesterosBodyFilterParam != EMPTY_WESTEROS_BODY_FILTER_PARAM) {
            builder.append("editBody")
            builder.append("_")
            for (adjust in editorSdkPictureData.mWesterosBodyFilterParam.adjusts) {
                builder.append(adjust.intensity)
                builder.append("_")
            }
        }
        // The label is appended even for an empty sub-asset array, so it appears in every key.
        builder.append("animatedSubAsset")
        editorSdkPictureData.animatedSubAssetArray.forEach {
            builder.append(DraftToAnimatedSubAssetUtil.getAnimatedSubAssetCacheKey(it))
            builder.append("_")
        }
        if (editorSdkPictureData.mEnhanceColorFilterParam != EMPTY_ENHANCE_COLOR_FILTER_PARAM) {
            builder.append("enhanceFilter")
            builder.append("_")
            builder.append(editorSdkPictureData.mEnhanceColorFilterParam.intensity)
            builder.append("_")
            builder.append(editorSdkPictureData.mEnhanceColorFilterParam.type)
            builder.append("_")
            builder.append(Arrays.toString(editorSdkPictureData.mEnhanceColorFilterParam.resourceFiles))
            builder.append("_")
        }

        if (editorSdkPictureData.mZipFilterParam != EMPTY_ZIP_FILTER_PARAM) {
            builder.append("zipFilter")
            builder.append("_")
            builder.append(editorSdkPictureData.mZipFilterParam.assetDir)
            builder.append("_")
            builder.append(editorSdkPictureData.mZipFilterParam.indexFile)
            editorSdkPictureData.mZipFilterParam.effectLookupParam?.let {
                builder.append("_")
                builder.append(it.intensity)
            }
        }

        // Size and scale are always part of the key, so the same filters at a different output
        // size are cached separately.
        builder.append("pictureParam").append("_")
            .append(editorSdkPictureData.finalPictureSize.width).append("_")
            .append(editorSdkPictureData.finalPictureSize.height).append("_")
            .append(editorSdkPictureData.assetTransformedScale).apply {
                // This return exits getPostprocessorCacheKey from inside the inline apply lambda;
                // the MD5 of the description is followed by filePath, which becomes the text null
                // when filePath is null, so the same settings on different files yield different
                // keys.
                return SimpleCacheKey(Md5.getMD5(builder.toString()) + filePath)
            }
    }

    override fun process(sourceBitmap: Bitmap, bitmapFactory: PlatformBitmapFactory): CloseableReference<Bitmap> {
        // Wide-gamut sources are copied through a Canvas instead of the native copy
        if (MultiplePhotosHelper.editorEnableP3() && sourceBitmap.colorSpace?.isWideGamut == true) {
            // Allocates an ARGB_8888 destination of the source's width and height, whatever the
            // source's own config.
            val ref = bitmapFactory.createBitmap(sourceBitmap.width, sourceBitmap.height, Bitmap.Config.ARGB_8888)
            try {
                process(ref.get(), sourceBitmap)
                // The clone holds its own reference, so the bitmap survives the finally block
                // closing ref; a null from cloneOrNull would throw here.
                return CloseableReference.cloneOrNull(ref)!!
            } finally {
                CloseableReference.closeSafely(ref)
            }
        }
        // Other bitmaps take Fresco's default path, which allocates the destination and then calls
        // process(dest, source).
        return super.process(sourceBitmap, bitmapFactory)
    }

    /**
     * Both branches end in process(bitmap): the wide-gamut branch calls it directly after the
     * Canvas copy, while the other reaches it through the superclass after its native copy.
     */
    override fun process(destBitmap: Bitmap, sourceBitmap: Bitmap) {
        val start = System.currentTimeMillis()
        if (MultiplePhotosHelper.editorEnableP3() && sourceBitmap.colorSpace?.isWideGamut == true) {
            val canvas = Canvas(destBitmap)
            // An identity Matrix with no paint draws the source unscaled at the origin, so the
            // destination must be at least the source's size.
            canvas.drawBitmap(sourceBitmap, Matrix(), null)
            process(destBitmap)
            Log.i(TAG, "process p3 copy duration:${Utils.since(start)}")
        } else {
            super.process(destBitmap, sourceBitmap)
            Log.i(TAG, "process fresco native copy duration:${Utils.since(start)}")
        }
    }

    /**
     * Filters the bitmap in place with all params from editorSdkPictureData, then saves it as a
     * placeholder when filePath is set, even if no filtering ran.
     */
    override fun process(bitmap: Bitmap) {
        super.process(bitmap)
        if (editorSdkPictureData.needPostProcessor()) {
            // acquired is true only when a semaphore exists and acquire did not throw, for example
            // on interruption; the factories here all pass a null semaphore, so only direct
            // construction limits concurrent filtering.
            val acquired = try {
                concurrentProcessingSemaphore?.acquire()
                concurrentProcessingSemaphore != null
            } catch (ignore: Exception) {
                false
            }
            try {
                // A fresh EnhanceFilterParam is passed on each call, and the final size goes as a
                // width, height pair; with a null manager the whole call is skipped.
                bitmapFilterRendererManager?.filterBitmap(bitmap,
                        editorSdkPictureData.mBeautyFilterParam,
                        editorSdkPictureData.mColorFilterParam,
                        editorSdkPictureData.mZipFilterParam,
                        editorSdkPictureData.mEnhanceColorFilterParam,
                        EditorSdk2.EnhanceFilterParam(),
                        editorSdkPictureData.mWesterosBeautyFilterParam,
                        editorSdkPictureData.mWesterosMakeupFilterParam,
                        editorSdkPictureData.mWesterosBodyFilterParam,
                        editorSdkPictureData.animatedSubAssetArray,
                        intArrayOf(editorSdkPictureData.finalPictureSize.width,
                                editorSdkPictureData.finalPictureSize.height),
                        editorSdkPictureData.assetTransformedScale
                )
            } finally {
                // Releasing only after a successful acquire keeps the permit count from growing
                // when acquisition failed or there is no semaphore.
                if (acquired) {
                    concurrentProcessingSemaphore?.release()
                }
            }
        } else {
            Log.i(TAG, "process not need process")
        }
        filePath?.let {
            // Runs after filtering, so the saved placeholder is the processed bitmap, keyed by its
            // file path.
            EditorProcessorPlaceHolders.getInstance().savePlaceHolder(it, bitmap)
        }
    }
}
