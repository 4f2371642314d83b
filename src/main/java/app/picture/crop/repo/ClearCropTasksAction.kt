package app.picture.crop.repo

import io.reactivex.functions.Action as a_2

class ClearCropTasksAction(private val repository: CropAssetRepository) : a_2 {

    /**
     * Empties the repository's shared task manager, the same call detach() makes.
     */
    override fun run() {
        repository.cropTaskManager.clear()
    }

}
