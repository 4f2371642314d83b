/*
 * Observer that passes every crop task it receives straight to the view model's handleCropTask.
 */
package app.editor.crop2

import androidx.lifecycle.Observer
import com.velbeno.gifshow.v3.editor.CropImageTaskManager.CropTask

internal class CropTaskObserver(private val viewModel: CropEditorViewModel) : Observer<CropTask> {
    override fun onChanged(task: CropTask) {
        viewModel.handleCropTask(task)
    }
}
