/*
 * Queues asset deletions reported by the picture reorder screen and commits them to the view model
 * on save, or drops them on discard. onSave deletes each queued asset through the task manager,
 * then reloads and updates the crops, builds one picture per crop info and applies them together.
 */
package app.editor.crop2

import app.editor.crop.model.crop.CropInfo
import com.velbeno.gifshow.v3.editor.crop.CropActionListener
import com.velbeno.gifshow.v3.editor.reorder.PictureReorderListener
import com.velbeno.utility.Log

internal class CropReorderListener(val viewModel: CropEditorViewModel) : PictureReorderListener {

    /**
     * Kept in report order with duplicates, so an identifier reported twice reaches deleteAsset
     * twice.
     */
    private val deletedAssets = arrayListOf<String>()

    override fun onAttach() {
        super.onAttach()
    }

    override fun onMoveAssetSegment(fromIndex: Int, toIndex: Int) {
        super.onMoveAssetSegment(fromIndex, toIndex)
    }

    override fun onDeleteAssetSegmentList(startIndex: Int, endIndex: Int, deletedAssetIdentifier: String) {
        deletedAssets.add(deletedAssetIdentifier)
        Log.i("CropViewModel", "onDeleteAssetSegmentList")
    }

    override fun onAddAssetSegmentList(
        startIndex: Int,
        endIndex: Int,
        introAssetSegmentList: ArrayList<Int>
    ) {
        super.onAddAssetSegmentList(startIndex, endIndex, introAssetSegmentList)
    }

    override fun onSave() {
        for (deletedAsset in deletedAssets) {
            viewModel.taskManager.deleteAsset(deletedAsset)
        }
        viewModel.updateCrops(viewModel.loadCrops(false))
        val pictures = arrayListOf<CropActionListener.Picture>()
        // The index is the entry's position in cropInfos; the cast throws if an entry is not a
        // CropInfo.
        viewModel.taskManager.cropInfos.forEachIndexed { index, cropInfo ->
            val createCropResult = viewModel.createCropResult(index, cropInfo as CropInfo)
            pictures.add(createCropResult)
        }
        viewModel.applyCrops(pictures)
        // Cleared after applying so that a later save does not repeat these deletions.
        deletedAssets.clear()
        Log.i("CropViewModel", "onSave")
    }

    override fun onDiscard() {
        super.onDiscard()
        deletedAssets.clear()
        Log.i("CropViewModel", "onDiscard")
    }
}
