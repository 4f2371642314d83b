/*
 * Turns a workspace draft into the PictureDraftData items held in the inherited
 * mPictureDraftDataList, and refreshes parts of those items when the draft changes. attach calls
 * updateAll, which reloads the animated sub-assets, beauty and color filter, then rebuilds the
 * whole list. The update* methods rewrite one aspect of existing items in place and write each one
 * back through setItem. Every item points at the same PrettifyInfo instance, mFilterInfo, so
 * loadBeauty and loadColorFilter run before items are given prettifyInfo.
 */
package com.velbeno.gifshow.v3.previewer.player.repo

import android.util.Log
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.FineTuningParam
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.models.EMPTY_ANIMATED_SUB_ASSET_ARRAY
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.edit.previewer.utils.DraftToAnimatedSubAssetUtil
import com.velbeno.gifshow.edit.previewer.utils.FineTuningDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PicturePrettifyDraftUtils
import com.velbeno.gifshow.v3.editor.enhancefilter.EnhanceFilterUtils
import com.velbeno.gifshow.v3.previewer.player.data.DraftEnhanceColorFilter
import com.velbeno.gifshow.v3.previewer.player.data.PictureDraftData

/**
 * workspaceDraft.type is passed to the base class. The size lists default to empty, and while the
 * relevant list stays empty, updateAll leaves the item list unchanged.
 */
open class DraftPicturesRepo(
  val workspaceDraft: WorkspaceDraft,
  longPictureSize: ArrayList<Size> = ArrayList(),
  atlasPictureSize: ArrayList<Size> = ArrayList()
) : PicturesRepo(workspaceDraft.type, longPictureSize, atlasPictureSize) {

  /**
   * The same instance is assigned to every item's prettifyInfo. updatePrettifyEffect replaces it
   * with a fresh object when the filter is turned off.
   */
  var mFilterInfo: PrettifyInfo = PrettifyInfo()

  /**
   * Holds every animated sub-asset restored from the draft, with text and stickers both included.
   * It is cleared before each refill, so repeated loads do not accumulate duplicates.
   */
  var mAllAnimatedSubAssetList: ArrayList<EditorSdk2.AnimatedSubAsset> = ArrayList()

  /**
   * 加载一次最新的滤镜信息
   */
  private fun loadColorFilter() {
    PicturePrettifyDraftUtils.fillColorFilterToPrettifyInfo(mFilterInfo, workspaceDraft)
    Log.i(TAG, "loadColorFilter")
  }

  /**
   * 加载一次最新的美颜信息
   */
  private fun loadBeauty() {
    PicturePrettifyDraftUtils.fillBeautyToPrettifyInfo(mFilterInfo, workspaceDraft)
    Log.i(TAG, "loadBeauty")
  }

  /**
   * Reloads the full segment list from the draft on every call. The index must be inside that
   * list, or get throws.
   */
  private fun getFineTuningParamFromIndex(index: Int): FineTuningParam {
    return PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft.type, workspaceDraft).get(index).fineTuningParam
  }

  /**
   * 刷新[PictureDraftData].prettifyInfo、[PictureDraftData].filterChanged和[FineTuningParam]
   *
   * @param withoutFineTuning 是否不预览微调效果
   */
  fun updateFineTuning(
    withoutFineTuning: Boolean,
    index: Int = PICTURE_FILTER_BEAUTY_FIENTUNING_LOAD_ALL,
    notifyToRender: Int = PICTURE_ITEM_UPDATE_NOTIFY_ITEM
  ) {
    loadBeauty()
    loadColorFilter()
    // The sentinel -10086 selects every position. Any other index gives a one-element range; for
    // example, index 3 gives 3 until 4, which is {3}.
    val range: IntRange = if (index == PICTURE_FILTER_BEAUTY_FIENTUNING_LOAD_ALL) {
      0 until mPictureDraftDataList.size
    } else {
      index until index + 1
    }
    range.forEach { position ->
      mPictureDraftDataList.get(position)?.let {
        it.prettifyInfo = mFilterInfo
        it.filterChanged = true
        it.draftEnhanceColorFilter = getDraftEnhanceColorFilterFromIndex(position)
        // The builder copies the segment with only the fine-tuning param replaced.
        // withoutFineTuning substitutes the default param, so the preview shows no fine-tuning.
        it.assetSegment = it.assetSegment.toBuilder().setFineTuningParam(if (withoutFineTuning) {
          FineTuningDraftUtils.defaultFineTuningParam()
        } else {
          getFineTuningParamFromIndex(position)
        }).build()
        mPictureDraftDataList.setItem(position, it, notifyToRender)
      }
    }
    Log.i(TAG, "updateFineTuning withoutFineTuning:$withoutFineTuning, index:$index")
  }

  /**
   * 刷新[PictureDraftData].animatedSubAssetArray
   *
   * @param withoutText 是否不预览文字
   * @param withoutSticker 是否不预览贴纸
   */
  fun updateAnimatedSubAsset(withoutText: Boolean, withoutSticker: Boolean) {
    loadAllAnimatedSubAsset()
    for (i in 0 until mPictureDraftDataList.size) {
      mPictureDraftDataList.get(i)?.let {
        with(DraftToAnimatedSubAssetUtil) {
          // Four flag combinations are handled. Both flags true share the constant empty array.
          // Otherwise the matching per-asset restore runs, and the array is passed through
          // makePictureAnimatedSubAssets via apply before it is assigned.
          it.animatedSubAssetArray = if (withoutSticker && withoutText) {
            EMPTY_ANIMATED_SUB_ASSET_ARRAY
          } else if (!withoutSticker && withoutText) {
            val list = restoreAnimatedSubAssetForAssetWithoutTextForPicture(
              workspaceDraft,
              it.assetSegment.getIdentifier()
            )
            list.toTypedArray().apply {
              makePictureAnimatedSubAssets(this)
            }
          } else if (withoutSticker && !withoutText) {
            val list = restoreAnimatedSubAssetForAssetWithoutStickerForPicture(
              workspaceDraft,
              it.assetSegment.getIdentifier()
            )
            list.toTypedArray().apply {
              makePictureAnimatedSubAssets(this)
            }
          } else {
            val list = restoreAnimatedSubAssetForAssetForPicture(
              workspaceDraft,
              it.assetSegment.getIdentifier(), false
            )
            list.toTypedArray().apply {
              makePictureAnimatedSubAssets(this)
            }
          }
        }
        // No notify mode is passed here, so setItem's own default applies.
        mPictureDraftDataList.setItem(i, it)
      }
    }
    Log.i(TAG, "updateAnimatedSubAsset withoutText:$withoutText, withoutSticker:$withoutSticker")
  }

  fun loadAllAnimatedSubAsset() {
    mAllAnimatedSubAssetList.clear()
    mAllAnimatedSubAssetList.addAll(
      DraftToAnimatedSubAssetUtil.restoreAllAnimatedSubAsset(
        workspaceDraft,
        withoutText = false,
        withoutSticker = false,
        prologueEpilogueAsWatermark = false,
        1.0f
      ).second
    )
    Log.i(TAG, "loadAllAnimatedSubAsset")
  }

  /**
   * 刷新[PictureDraftData].prettifyInfo和[PictureDraftData].filterChanged
   *
   * @param withoutFilter 是否不预览滤镜效果
   */
  fun updatePrettifyEffect(withoutFilter: Boolean) {
    // Turning the filter off swaps in a new PrettifyInfo. Beauty is then filled into the new
    // object, and every item is repointed to it below.
    if (withoutFilter) {
      mFilterInfo = PrettifyInfo()
    } else {
      loadColorFilter()
    }
    loadBeauty()
    for (i in 0 until mPictureDraftDataList.size) {
      mPictureDraftDataList.get(i)?.let {
        it.apply {
          prettifyInfo = mFilterInfo
          filterChanged = true
          draftEnhanceColorFilter = getDraftEnhanceColorFilterFromIndex(i)
        }
        // Items are written back with the no-notify mode, unlike updateFineTuning's default.
        mPictureDraftDataList.setItem(i, it, PICTURE_ITEM_UPDATE_NOT_NOTIFY_ITEM)
      }
    }
    Log.i(TAG, "updateFilterAndBeauty withoutFilter:$withoutFilter")
  }

  /**
   * Convenience overload that keeps both text and stickers.
   */
  fun buildPictureDraftDataList(assetSegmentList: List<AssetSegment>): List<PictureDraftData> {
    return buildPictureDraftDataList(assetSegmentList, false, false)
  }

  fun buildPictureDraftDataList(assetSegmentList: List<AssetSegment>,
    withoutText: Boolean, withoutSticker: Boolean): List<PictureDraftData> {
    val result: MutableList<PictureDraftData> = ArrayList()
    val size = assetSegmentList.size
    for (i in 0 until size) {
      val assetSegment: AssetSegment = assetSegmentList.get(i)
      // Captures whatever mFilterInfo holds at call time. updateAll loads beauty and filter before
      // it reaches this point.
      val prettifyInfo: PrettifyInfo = mFilterInfo
      val animatedSubAssets:Array<EditorSdk2.AnimatedSubAsset> = with(DraftToAnimatedSubAssetUtil) {
        when {
          withoutSticker && withoutText -> {
            EMPTY_ANIMATED_SUB_ASSET_ARRAY
          }
          !withoutSticker && withoutText -> {
            restoreAnimatedSubAssetForAssetWithoutTextForPicture(
              workspaceDraft,
              assetSegmentList.get(i).getIdentifier()
            ).toTypedArray().apply {
              makePictureAnimatedSubAssets(this)
            }
          }
          withoutSticker && !withoutText -> {
            restoreAnimatedSubAssetForAssetWithoutStickerForPicture(
              workspaceDraft,
              assetSegmentList.get(i).getIdentifier()
            ).toTypedArray().apply {
              makePictureAnimatedSubAssets(this)
            }
          }
          else -> {
            restoreAnimatedSubAssetForAssetForPicture(
              workspaceDraft,
              assetSegmentList.get(i).getIdentifier(), false
            ).toTypedArray().apply {
              makePictureAnimatedSubAssets(this)
            }
          }
        }
      }
      // Each item receives its list position i along with its index in the atlas, computed from
      // the draft.
      result.add(
        buildPictureDraftData(
          assetSegment, i, prettifyInfo, animatedSubAssets,
          PictureDraftUtils.getIndexInAtlas(i, workspaceDraft)
        )
      )
    }
    Log.i(TAG, "buildPictureDraftDataList withoutText:$withoutText, withoutSticker:$withoutSticker")
    return result
  }

  fun getAllPictureDraftDataList(): List<PictureDraftData> {
    return buildPictureDraftDataList(
      PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceDraft.type, workspaceDraft),
      withoutText = false, withoutSticker = false
    )
  }

  /**
   * workspaceType chooses which segment list is loaded, but the branch is chosen by
   * mCurrentWorkspaceType.value. ATLAS needs atlasOriginPictureSize to be non-empty; any other
   * type needs longOriginPictureSize. Otherwise the sub-assets and prettify info are still
   * reloaded, but the list is not replaced.
   */
  fun updateAll(workspaceType: Workspace.Type, notifyToRender: Int = UPDATE_ALL_CHANGE_PROGRESS) {
    loadAllAnimatedSubAsset()
    loadBeauty()
    loadColorFilter()
    if (mCurrentWorkspaceType.value == Workspace.Type.ATLAS &&
      atlasOriginPictureSize.isNotEmpty()
    ) {
      mPictureDraftDataList.changeAll(
        buildPictureDraftDataList(
          PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceType, workspaceDraft),
          withoutText = false, withoutSticker = false
        ), notifyToRender
      )
    } else if (mCurrentWorkspaceType.value != Workspace.Type.ATLAS &&
      longOriginPictureSize.isNotEmpty()
    ) {
      mPictureDraftDataList.changeAll(
        buildPictureDraftDataList(
          PictureDraftUtils.loadAssetSegmentListFromDraft(workspaceType, workspaceDraft),
          withoutText = false, withoutSticker = false
        ), notifyToRender
      )
    }
    Log.i(TAG, "updateAll")
  }

  /**
   * super.attach runs first, before updateAll reads the inherited list and sizes.
   */
  public override fun attach() {
    super.attach()
    updateAll()
    Log.i(TAG, "attach")
  }

  /**
   * Uses the draft's own workspace type for the segment list.
   */
  override fun updateAll() {
    updateAll(workspaceDraft.type)
  }

  override fun getDraftEnhanceColorFilterFromIndex(i: Int): DraftEnhanceColorFilter {
    // Looks up the enhance filter by atlas index rather than list position. When the draft lookup
    // returns null, the base class value is used.
    var draftEnhanceColorFilterFromIndex = (EnhanceFilterUtils.getDraftEnhanceColorFilterFromDraft(
      PictureDraftUtils.getIndexInAtlas(i, workspaceDraft),
      DraftGetUtils.getEnhanceColorFilterDraft(workspaceDraft)
    ) ?: super.getDraftEnhanceColorFilterFromIndex(i))
    Log.i(TAG, "getDraftEnhanceColorFilterFromIndex index:$i, draftEnhance:$draftEnhanceColorFilterFromIndex")
    return draftEnhanceColorFilterFromIndex
  }

  override fun getFinalPictureSizeList(): List<Size> {
    // A null current workspace type is treated as ATLAS.
    val draftSegmentList: List<AssetSegment> =
      PictureDraftUtils.loadAssetSegmentListFromDraft(mCurrentWorkspaceType.value ?: Workspace.Type.ATLAS, workspaceDraft)
    var index = 0
    // The counter pairs the n-th origin size with the n-th segment. The segment list must be at
    // least as long as the size list, or get throws.
    return getOriginPictureSizeList().map { PictureDraftUtils.getFinalPictureSize(draftSegmentList.get(index++), it) }
  }

}

/**
 * Sentinel index that makes updateFineTuning process every item.
 */
const val PICTURE_FILTER_BEAUTY_FIENTUNING_LOAD_ALL = -10086

/**
 * Notify modes passed to setItem; 1 is the default in updateFineTuning.
 */
const val PICTURE_ITEM_UPDATE_NOTIFY_ITEM = 1
const val PICTURE_ITEM_UPDATE_NOT_NOTIFY_ITEM = 2

/**
 * Modes passed to changeAll; updateAll defaults to UPDATE_ALL_CHANGE_PROGRESS.
 */
const val UPDATE_ALL_NO_CHANGE_PROGRESS = 3
const val UPDATE_ALL_CHANGE_PROGRESS = 4

/**
 * Private to this file, so it does not clash with the TAG in EditPicturesRepoKt.
 */
private const val TAG = "DraftPicturesRepo"
