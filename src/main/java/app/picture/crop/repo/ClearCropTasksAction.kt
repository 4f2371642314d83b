/*
 * Rx action that clears the repository's crop task manager when run.
 */
package app.picture.crop.repo

import io.reactivex.functions.Action

class ClearCropTasksAction(private val repository: CropAssetRepository) : Action {

    override fun run() {
        repository.cropTaskManager.clear()
    }

}
