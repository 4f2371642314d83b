/*
 * Forwards each observed integer progress to the PlayerProgressContainer inside the
 * HorizontalContentView, looking the container up by id on every change.
 */
package app.detail.gesture

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.HorizontalContentView
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer

/**
 * 进度观察者
 */
class ProgressObserver<T>(
    private val liveData: MutableLiveData<T>,
    private val horizontalContentView: HorizontalContentView
) : Observer<Int> {

    override fun onChanged(progress: Int) {
        val progressContainer = horizontalContentView.findViewById<PlayerProgressContainer>(ViewIds.progressContainer)
        progressContainer.setProgress(progress)
    }
}
