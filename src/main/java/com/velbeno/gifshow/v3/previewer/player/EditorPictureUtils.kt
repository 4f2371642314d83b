/*
 * Gathers static helpers for the picture editor preview: reading picture dimensions, walking a
 * workspace draft's assets and segments into identifier lists and file paths, collecting text
 * bubble details per picture, and building Fresco image requests. Size work runs through
 * decodeSize, which reads only bitmap bounds and corrects them for rotation;
 * loadPictureSizeFromFileList and loadPictureSizeFromAssetSegment call it once per file, and
 * getBubbleInfo relies on those sizes. Request building consults the EditorNewFilterBitmapCache
 * passed in, so a filter postprocessor already held there is reused instead of a new one being
 * attached. The nested consumers take entries of that cache and log them.
 */
package com.velbeno.gifshow.v3.previewer.player

import android.graphics.BitmapFactory
import android.util.Pair

import com.facebook.cache.common.CacheKey
import com.facebook.common.references.CloseableReference
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.activity.preview.PreviewEncodeUtil
import com.velbeno.gifshow.adapter.BitmapFilterRendererManager
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft
import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.DraftToAnimatedSubAssetUtil
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.media.util.VPBitmapUtil
import com.velbeno.gifshow.model.MultiplePhotosProject
import com.velbeno.gifshow.player.photos.NewFilterProcessor
import com.velbeno.gifshow.util.FrescoDebugUtils
import com.velbeno.gifshow.v3.editor.model.TextBubbleDetail
import com.velbeno.gifshow.v3.previewer.player.data.EditorNewFilterBitmapCache
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.widget.PicturesRecyclerViewConfig
import com.velbeno.utility.Log
import com.velbeno.utility.SafetyUriCalls
import com.velbeno.utility.TextUtils

import io.reactivex.functions.Consumer

import java.io.File
import java.util.ArrayList
import java.util.concurrent.Semaphore

object EditorPictureUtils {
    @JvmStatic
    fun decodeSize(picPath: String): Size {
        // With inJustDecodeBounds only the header is parsed, so no pixel memory is allocated and
        // just outWidth and outHeight are filled.
        val option = BitmapFactory.Options()
        option.inJustDecodeBounds = true
        BitmapFactory.decodeFile(picPath, option)
        // A rotation of 90 or 270 degrees swaps width and height: a 4000x3000 file rotated 90 is
        // reported as 3000x4000, while 0 or 180 keep the stored order.
        val rotate = VPBitmapUtil.readPictureDegree(picPath)
        val swap = rotate % 180 == 90
        return Size(if (swap) option.outHeight else option.outWidth, if (swap) option.outWidth else option.outHeight)
    }

    /**
     * Appends the crop sizes of the atlas and long-picture sub-projects to the two given lists
     * without clearing them; a missing sub-project or a null picture list adds nothing to its
     * list.
     */
    @JvmStatic
    fun fillSizeListFromProject(atlasPictureSizeList: ArrayList<Size>, longPictureSizeList: ArrayList<Size>, photoProject: MultiplePhotosProject) {
        val atlasPhotoProject = photoProject.getSubProjectByType(MultiplePhotosProject.Type.ATLAS)
        atlasPhotoProject?.mPictures?.let {
            for (imagePieceInfo in it) {
                atlasPictureSizeList.add(Size(imagePieceInfo.mCropWidth, imagePieceInfo.mCropHeight))
            }
        }

        val longPhotoProject = photoProject.getSubProjectByType(MultiplePhotosProject.Type.LONGPICTURE)
        longPhotoProject?.mPictures?.let {
            for (imagePieceInfo in it) {
                longPictureSizeList.add(Size(imagePieceInfo.mCropWidth, imagePieceInfo.mCropHeight))
            }
        }
    }

    /**
     * 生成 ImageRequestBuilder
     * @return Pair<Boolean, ImageRequestBuilder> 第一个返回值为 true 表示设置了一个新的 postprocessor，
     * 为 false 表示不需要 postprocessor 或复用了已缓存的 postprocessor
     */
    @JvmStatic
    fun generatePicturesImageRequestBuilder(editorPictureData: EditorPictureData,
                                            imageFile: File,
                                            picturesRecyclerViewConfig: PicturesRecyclerViewConfig,
                                            manager: BitmapFilterRendererManager?,
                                            semaphore: Semaphore?,
                                            newFilterProcessorMap: EditorNewFilterBitmapCache): Pair<Boolean, ImageRequestBuilder> {
        // Resize hints come from the recycler config, so Fresco decodes toward that size rather
        // than full resolution.
        val uriFromFile = SafetyUriCalls.getUriFromFile(imageFile)

        val builder = ImageRequestBuilder.newBuilderWithSource(uriFromFile)
                .setResizeOptions(ResizeOptions(picturesRecyclerViewConfig.mHintSize.width, picturesRecyclerViewConfig.mHintSize.height))

        var needPostProcessor = false
        if (editorPictureData.mEditorSdkPictureData.needPostProcessor()) {
            // A processor is built even when a cached one ends up being used, because its
            // postprocessorCacheKey is the key the cache lookup needs.
            val newFilterProcessor = NewFilterProcessor(manager, semaphore, editorPictureData.mEditorSdkPictureData, imageFile.absolutePath)

            val pair = newFilterProcessorMap.get(newFilterProcessor.postprocessorCacheKey)

            if (pair != null) {
                //已经有 cache，复用缓存的 postprocessor
                builder.setPostprocessor(pair.first)

                Log.i(TAG, "generatePicturesImageRequestBuilder get cached processor")
            } else {
                //没有 cache，使用新的 postprocessor
                needPostProcessor = true

                builder.setPostprocessor(newFilterProcessor)

                Log.i(TAG, "generatePicturesImageRequestBuilder new processor")
            }
        }

        return Pair(needPostProcessor, builder)
    }

    /**
     * Flattens the draft's assets into identifier pairs. For an ATLAS workspace each asset gives
     * one pair of its own identifier and its first segment's identifier, or an empty string when
     * it has no segments. Other workspaces give one pair per segment with the segment identifier
     * first: asset A with segments s1, s2 yields (s1, A), (s2, ""), and a segment-less asset A
     * yields (A, "").
     */
    @JvmStatic
    fun getAssetIdentifierPairList(workspaceDraft: WorkspaceDraft): List<Pair<String, String>> {
        val assetIdentifierPairList = mutableListOf<Pair<String, String>>()

        if (workspaceDraft.type == Workspace.Type.ATLAS) {
            for (assetDraft in DraftGetUtils.getAssetDraft(workspaceDraft).messages) {

                val identifier = assetDraft.identifier

                val segmentIdentifier = if (assetDraft.assetSegmentCount == 0){
                    ""
                } else {
                     assetDraft.getAssetSegment(0).identifier
                }

                assetIdentifierPairList.add(Pair(identifier, segmentIdentifier))
            }

        } else {
            for (assetDraft in DraftGetUtils.getAssetDraft(workspaceDraft).messages) {
                if (assetDraft.assetSegmentCount == 0){
                    val assetIdentifier = assetDraft.identifier
                    val segmentIdentifier = ""
                    assetIdentifierPairList.add(Pair(assetIdentifier, segmentIdentifier))
                } else {
                    for ((index, assetSegment) in assetDraft.assetSegmentList.withIndex()) {
                        if (index == 0) {
                            val assetIdentifier = assetDraft.identifier
                            val segmentIdentifier = assetSegment.identifier
                            assetIdentifierPairList.add(Pair(segmentIdentifier, assetIdentifier))
                        } else {
                            val assetIdentifier = ""
                            val segmentIdentifier = assetSegment.identifier
                            assetIdentifierPairList.add(Pair(segmentIdentifier, assetIdentifier))
                        }
                    }
                }
            }
        }

        return assetIdentifierPairList
    }

    /**
     * Turns each pair from getAssetIdentifierPairList into its own list, dropping the second
     * element when empty: (s1, A) becomes [s1, A] and (s2, "") becomes [s2], giving one list per
     * pair in the same order.
     */
    @JvmStatic
    fun getAssetIdentifiersList(workspaceDraft: WorkspaceDraft): List<MutableList<String>> {
        val assetIdentifierPairList = getAssetIdentifierPairList(workspaceDraft)
        val assetIdentifiersList = mutableListOf<MutableList<String>>()

        assetIdentifierPairList.forEach{
            val assetIdentifiers = mutableListOf<String>()
            assetIdentifiers.add(it.first)
            if (!TextUtils.isEmpty(it.second)){
                assetIdentifiers.add(it.second)
            }
            assetIdentifiersList.add(assetIdentifiers)
        }

        return assetIdentifiersList
    }

    /**
     * Collects text bubble details for every segment the draft loader returns. Sizes are decoded
     * from each segment's file up front from the same list, so sizes and segments share indices.
     * For each sticker or text of a segment, generateBubble runs with that segment's size; results
     * without a text bubble are dropped, and the rest get a one-based mPictureIndex, so bubbles of
     * the first segment are tagged 1.
     */
    @JvmStatic
    fun getBubbleInfo(workspaceDraft: WorkspaceDraft, animatedSubAssets: Array<EditorSdk2.AnimatedSubAsset>): MutableList<TextBubbleDetail> {

        //获取到当前所有字幕信息
        val textBubbleDetailListAll = mutableListOf<TextBubbleDetail>()

        val type = workspaceDraft.type
        val assetSegmentList2D = PictureDraftUtils.loadAssetSegmentListFromDraft(type, workspaceDraft)
        val assetSegmentSizeList2D = loadPictureSizeFromAssetSegment(assetSegmentList2D)

        (0 until assetSegmentList2D.size).forEach {index->

            val assetIdentifiers = assetSegmentList2D[index].identifier

            val stickerAndTextList = DraftToAnimatedSubAssetUtil.getStickerAndTextForAsset(workspaceDraft, assetIdentifiers,
                    false, false)

            stickerAndTextList.forEach{
                val generateBubbleResult = PreviewEncodeUtil.generateBubble(assetSegmentSizeList2D[index], it, animatedSubAssets, false)
                val textBubble = generateBubbleResult.second

                if (textBubble != null){
                    val textBubbleDetail = textBubble.mTextBubbleDetail
                    textBubbleDetail.mPictureIndex = index + 1
                    textBubbleDetailListAll.add(textBubbleDetail)
                }
            }
        }


        return textBubbleDetailListAll
    }

    /**
     * Looks only in Fresco's bitmap memory cache under the request's key, so it returns null when
     * the decoded image is not held in memory and starts no fetch or decode. The caller owns any
     * returned CloseableReference and has to close it.
     */
    @JvmStatic
    fun getCloseableImage(request: ImageRequest?): CloseableReference<CloseableImage>? {
        val cacheKey = Fresco.getImagePipeline().getCacheKey(request, null)
        var bitmapCache = Fresco.getImagePipeline().bitmapMemoryCache

        return bitmapCache.get(cacheKey)
    }

    /**
     * Callers get either a non-null CoverDraft or a RuntimeException when the workspace has none.
     */
    @JvmStatic
    fun getCoverDraft(workspaceDraft: WorkspaceDraft): CoverDraft {
        return workspaceDraft.coverDraft ?: throw RuntimeException("getCoverDraft cover draft can not be null")
    }

    /**
     * Decodes the bounds of each segment's file, keeping segment order.
     */
    @JvmStatic
    fun loadPictureSizeFromAssetSegment(assetSegmentList: List<AssetSegment>): List<Size> {
        return loadPictureSizeFromFileList(assetSegmentList.map { it.file })
    }

    /**
     * Resolves each path from getAllSegmentRelativeFilePath through DraftFileManager against this
     * asset draft; a null resolution becomes File(""), so the result has one entry per path, in
     * the same order.
     */
    fun getAllSegmentAbsoluteFile(assetDraft: AssetDraft, workspaceType: Workspace.Type): List<File> {
        val filePathList = getAllSegmentRelativeFilePath(assetDraft, workspaceType)

        return filePathList.map { DraftFileManager.getInstance().getEffectiveFile(it, assetDraft) ?: File("") }
    }

    /**
     * For LONG_PICTURE each message contributes its segments' files, or its own file when it has
     * no segments: a message with segments f1, f2 followed by a segment-less message g gives [f1,
     * f2, g]. Any other type takes one file per message and ignores segments.
     */
    fun getAllSegmentRelativeFilePath(assetDraft: AssetDraft, workspaceType: Workspace.Type): MutableList<String> {
        val filePathList = mutableListOf<String>()

        if (workspaceType == Workspace.Type.LONG_PICTURE) {
            for (assetDraftTemp in assetDraft.messages) {

                if (assetDraftTemp.assetSegmentCount == 0){
                    val absoluteFile = assetDraftTemp.file
                    filePathList.add(absoluteFile)
                } else {
                    for (assetSegment in assetDraftTemp.assetSegmentList) {
                        val absoluteFile = assetSegment.file
                        filePathList.add(absoluteFile)
                    }
                }
            }

        } else {
            for (assetDraftTemp in assetDraft.messages) {
                val absoluteFile = assetDraftTemp.file
                filePathList.add(absoluteFile)
            }
        }

        return filePathList
    }

    /**
     * Builds a segment whose only set field is the file path; every other field keeps the
     * builder's default.
     */
    fun getAssetSegmentWithAbsolutePath(pictureFile: String): AssetSegment {
        return AssetSegment.newBuilder()
                .setFile(pictureFile)
                .build()
    }

    /**
     * 根据文件列表获取每个图片的宽高
     */
    fun loadPictureSizeFromFileList(fileList: List<String>): List<Size> {
        // Decodes bounds once per path, so the output matches the input in size and order; an
        // empty input gives an empty list.
        val pictureSizeList = mutableListOf<Size>()

        for (file in fileList) {
            pictureSizeList.add(decodeSize(file))
        }

        return pictureSizeList
    }

    @JvmStatic
    fun printAllEditorNewFilterBitmapCache(editorNewFilterBitmapCache: EditorNewFilterBitmapCache) {
    }

    // 输出缓存中每个 postprocessor 的 cache key
    object PrintAllEditorNewFilterBitmapCacheConsumer: Consumer<Map.Entry<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>>> {
        /**
         * Logs the key computed by the stored processor, not the map entry's own key.
         */
        override fun accept(t: Map.Entry<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>>) {
            Log.i(TAG, "printAllEditorNewFilterBitmapCache cacheKey:${t.value.first.postprocessorCacheKey}")
        }
    }

    @JvmStatic
    fun printFrescoCache(editorNewFilterBitmapCache: EditorNewFilterBitmapCache,
                         picturesRecyclerViewConfig: PicturesRecyclerViewConfig) {
    }

    // 按缓存中的 postprocessor 构建请求并输出 Fresco 的 bitmap 缓存信息
    class PrintFrescoCacheConsumer(val picturesRecyclerViewConfig: PicturesRecyclerViewConfig): Consumer<Map.Entry<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>>> {
        /**
         * Rebuilds a request from the processor's file path with the same resize hints and
         * processor that generatePicturesImageRequestBuilder attaches, so the printed bitmap cache
         * info belongs to a request built the same way.
         */
        override fun accept(t: Map.Entry<CacheKey, Pair<NewFilterProcessor, CloseableReference<CloseableImage>?>>) {
            val uriFromFile = SafetyUriCalls.getUriFromFile(File(t.value.first.filePath))

            val builder = ImageRequestBuilder.newBuilderWithSource(uriFromFile)
                    .setResizeOptions(ResizeOptions(picturesRecyclerViewConfig.mHintSize.width, picturesRecyclerViewConfig.mHintSize.height))
                    .setPostprocessor(t.value.first)

            FrescoDebugUtils.printAllBitmapCacheInfo(builder.build())
        }

    }
}
