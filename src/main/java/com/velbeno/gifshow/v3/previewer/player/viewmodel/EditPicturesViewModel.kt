/*
 * Serves the picture editor by forwarding edits to an EditPicturesRepo: append, delete, move,
 * reorder, the update calls, start and end actions, and workspace-type changes. Most of these
 * calls are logged. It also exposes LiveData that follows which editor tab is shown. At
 * construction it subscribes to the tab-shown subject and maps each (editor model, index) pair
 * onto the reorder, sticker-or-text, cache-clear and indicator LiveData; for some pairs it also
 * updates animated sub-assets in the repo. onDetach ends that subscription. Derived getters read
 * the repo's state again on each access.
 */
package com.velbeno.gifshow.v3.previewer.player.viewmodel

import android.util.Pair
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.model.MultiplePhotosProject
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.EditorManager
import com.velbeno.gifshow.v3.editor.EditorContext
import com.velbeno.gifshow.v3.previewer.player.data.EditorPictureData
import com.velbeno.gifshow.v3.previewer.player.repo.EditPicturesRepo
import com.velbeno.utility.Log
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable

const val TAG = "EditPicturesViewModel"
class EditPicturesViewModel(
    picturesRepo: EditPicturesRepo,
    editTabShownSubject: PublishSubject<Pair<EditorManager.EditorItemModel, Int>>,
    val editorContext: EditorContext
) : PicturesViewModel<EditPicturesRepo>(picturesRepo) {
    val mStickerOrTextTabShow = MutableLiveData<Boolean>()

    val mClearAdapterCache = MutableLiveData<Boolean>()

    /**
     * Exposed as read-only LiveData, but enableRecyclerViewTouch casts it back to MutableLiveData
     * to write it, so assigning a non-mutable LiveData here would make that cast throw
     * ClassCastException.
     */
    var mEnableRecyclerViewTouch : LiveData<Boolean> = MutableLiveData<Boolean>()

    val mReorderTabShow = MutableLiveData<Int>()

    /**
     * Errors go to DebugUtil::logError, and under RxJava rules an error ends the subscription, so
     * no tab changes are handled after one.
     */
    val mEditTabShownSubjectDis : Disposable = editTabShownSubject.subscribe({ pair ->
        val editorModel = pair.first
        val index = pair.second
        // Example: (MODEL_IMAGE_REORDER, 3) only sets mReorderTabShow to 3. (MODEL_DECORATION, 0)
        // sets sticker-or-text to true, hides the indicator, calls updateAnimatedSubAsset(false,
        // true) and sets the cache flag to false. Index 1 sets the cache flag to true, and index 2
        // shows the indicator only in an ATLAS workspace. Every non-reorder pair also sets
        // mStickerOrTextTabShow.
        if (editorModel == EditorManager.EditorItemModel.MODEL_IMAGE_REORDER) {
            mReorderTabShow.value = index
        } else {
            val isEditingStickerAndText = (index == 0)
            mStickerOrTextTabShow.value = isEditingStickerAndText
            if (isEditingStickerAndText) {
                mIndicatorVisible.value = false
                if (editorModel == EditorManager.EditorItemModel.MODEL_DECORATION) picturesRepo.updateAnimatedSubAsset(false, true)
                else if (editorModel == EditorManager.EditorItemModel.MODEL_TEXT) picturesRepo.updateAnimatedSubAsset(true, false)
                mClearAdapterCache.value = false
            } else {
                if (index == 1) {
                    mClearAdapterCache.value = true
                } else if (index == 2){
                    // A null current workspace type counts as not ATLAS, so the indicator is
                    // hidden.
                    mIndicatorVisible.value = (mCurrentWorkspaceType.value == Workspace.Type.ATLAS)
                }
            }
        }
    }
        , DebugUtil::logError)

    init {
        Log.i(TAG, "init")
    }

    /**
     * This is declared after the subscription that writes it. A PublishSubject replays nothing on
     * subscribe, so the lambda can only run on later emissions, after this field is initialized.
     */
    val mIndicatorVisible = MutableLiveData<Boolean>()

    override fun onDetach() {
        super.onDetach()
        // Disposing here stops further emissions from reaching this view model.
        mEditTabShownSubjectDis.dispose()
        Log.i(TAG, "onDetach")
    }

    // append
    fun appendAsset(path: String) {
        picturesRepo.appendAsset(path)
        Log.i(TAG, "addAsset path:${path}")
    }

    fun appendAllAsset(project: MultiplePhotosProject) {
        picturesRepo.appendAllAsset(project)
        Log.i(TAG, "appendAllAsset")
    }

    fun appendPictureSize(sizeList: Pair<List<Size>, List<Size>>) {
        picturesRepo.appendPictureSize(sizeList)
        Log.i(TAG, "appendPictureSize size:${sizeList}")
    }

    fun deleteAsset(assetIdentifier: String): Pair<Boolean, Int> {
        val result = picturesRepo.deleteAsset(assetIdentifier)
        Log.i(TAG, "deleteAsset assetIdentifier:${assetIdentifier}")
        return result
    }

    fun endPictureAction(isRefreshDataset : Boolean) {
        // When refreshing, the photo meta first takes the editor context's
        // pictureUseLastReviseList as its GPU watermark cover flags, and only then is the action
        // ended. Without a refresh, the meta is left unchanged.
        if (isRefreshDataset){
            picturesRepo.changePhotoMeta(gpuWatermarkCoverFlagList = editorContext.pictureUseLastReviseList)
        }
        picturesRepo.endPictureAction(isRefreshDataset)
        Log.i(TAG, "endPictureAction save:${isRefreshDataset}")
    }

    fun updatePictures() {
        picturesRepo.updatePictures()
        Log.i(TAG, "updatePictures")
    }

    /**
     * Copies the repo's current list into a new array on each read.
     */
    val currentAnimatesSubAsset: Array<EditorSdk2.AnimatedSubAsset>
        get() = picturesRepo.mAllAnimatedSubAssetList.toTypedArray()

    /**
     * Builds a fresh list on each read. mIsSingleImage is the same isSingleImage value for every
     * item.
     */
    val allEditorPictureData: List<EditorPictureData>
        get() = picturesRepo.getAllPictureDraftDataList().map { pictureDraft ->
            EditorPictureData(
                assetSegment = pictureDraft.assetSegment,
                prettifyInfo = pictureDraft.prettifyInfo,
                animatedSubAssetArray = pictureDraft.animatedSubAssetArray,
                originPictureSize = pictureDraft.originPictureSize,
                mIsSingleImage = isSingleImage,
                draftEnhanceColorFilter = pictureDraft.draftEnhanceColorFilter,
            )
        }

    fun getIndexAtlasInLong(editExportRendererRequestIndex: Int): Int {
        return picturesRepo.getIndexInLong(editExportRendererRequestIndex)
    }

    fun getIndexLongInAtlas(recyclerViewScrollRequestIndex: Int): Int {
        return picturesRepo.getIndexInAtlas(recyclerViewScrollRequestIndex)
    }
    fun moveAsset(originAssetIndex: Int, toAssetIndex: Int): Boolean {
        val result = picturesRepo.moveAsset(originAssetIndex, toAssetIndex)
        Log.i(TAG, "moveAsset originAssetIndex:${originAssetIndex}, toAssetIndex:${toAssetIndex}")
        return result
    }

    /**
     * The default index is forwarded to the repo unchanged.
     */
    fun updateAll(workspaceType: Workspace.Type, index : Int = 4) {
        picturesRepo.updateAll(workspaceType, index)
        Log.i(TAG, "updateAll workspaceType:${workspaceType}")
    }

    fun updateAnimatedSubAsset() {
        picturesRepo.updateAnimatedSubAsset(false,false)
        Log.i(TAG, "updateAnimatedSubAsset")
    }

    /**
     * The default index and payload are forwarded to the repo unchanged.
     */
    fun updateFineTuning(withoutFineTuning : Boolean, index : Int = -10086, businessPayload : Int = 1){
        picturesRepo.updateFineTuning(withoutFineTuning, index, businessPayload)
        Log.i(TAG, "updateFineTuning withoutFineTuning:${withoutFineTuning}, index:${index}, payload:${businessPayload}")
    }

    val allAssetIdentifierList : List<Pair<String,String>>
        get() = picturesRepo.getAssetIdentifierPairList()

    fun updatePrettifyEffect(isNewTempPath : Boolean) {
        picturesRepo.updatePrettifyEffect(isNewTempPath)
    }

    fun startPictureAction() {
        picturesRepo.startPictureAction()
        Log.i(TAG, "startPictureAction")
    }

    fun enableRecyclerViewTouch(enable: Boolean) {
        (mEnableRecyclerViewTouch as MutableLiveData<Boolean>).value = enable
    }

    fun reorderAssetWithAlbumIdList(albumIdList: List<String>) : ArrayList<Int>{
        return picturesRepo.reorderAssetWithAlbumIdList(albumIdList)
    }

    fun changeWorkspaceType(workspaceType: Workspace.Type) {
        // Order is meta first (with the new type and the context's revise list), then the repo's
        // workspace type, then the indicator, which is shown only for ATLAS.
        picturesRepo.changePhotoMeta(workspaceType, editorContext.pictureUseLastReviseList)
        picturesRepo.changeWorkspaceType(workspaceType)
        mIndicatorVisible.value = (workspaceType == Workspace.Type.ATLAS)

        Log.i(TAG, "changeWorkspaceType workspaceType:${workspaceType}")
    }
}
