/*
 * Listener action that reports one finished crop task to a CropActionListener, passing the task's
 * crop index and result path.
 */
package app.editor.crop2

import com.velbeno.gifshow.v3.editor.CropImageTaskManager.CropTask
import com.velbeno.gifshow.v3.editor.crop.CropActionListener
import app.res.util.listener.ListenerRegistry

internal class CropResultApplier(private val task: CropTask) : ListenerRegistry.Action<CropActionListener> {
    override fun apply(listener: CropActionListener) {
        listener.imageCropped(task.cropData.index, task.resultPath)
    }
}
