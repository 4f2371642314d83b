/*
 * After the album fragment loads, registers with FragmentListeners and gives the fragment's select
 * controller a listener that reports selection changes to the plugin.
 */
package app.hlg.camera.viewbinder

import com.trello.rxlifecycle3.android.FragmentEvent
import com.zensarel.hlg.ksposter.album.HlgAlbumFragment
import com.zensarel.hlg.ksposter.record.HlgRecordPluginImpl
import app.album.fragment.FragmentLifecycleListener
import app.album.fragment.FragmentListeners
import io.reactivex.Observable

class AlbumLifecycleHandler(
    val plugin: HlgRecordPluginImpl,
    val fragment: HlgAlbumFragment
) : FragmentLifecycleListener {

    override fun onFragmentLoadFinish() {
        FragmentListeners.register(this)

        // With a null selectController nothing is attached, so selection changes never reach the
        // plugin.
        fragment.selectController?.registerSelectListener(
            AlbumSelectionListener(this)
        )
    }

    override fun bindLifecycle(event: Observable<FragmentEvent>?) {
        FragmentListeners.registerWithObservable(this, event)
    }
}
