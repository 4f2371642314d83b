/*
 * Handles a tap on the album's take-photo item. It requests media permissions on a coroutine, then
 * opens the album fragment's take-photo flow when they are granted, or shows a short toast
 * otherwise.
 */
package app.publish.album.listener

import android.view.View
import android.widget.Toast
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAbsAlbumTakePhotoItemViewBinde
import com.velbeno.gifshow.album.home.AlbumAssetFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class TakePhotoClickListener(
    private val viewBinder: CustomAbsAlbumTakePhotoItemViewBinde
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click creates its own scope, which is cancelled when the fragment is destroyed so
        // the pending permission request does not outlive it.
        val scope = MainScope()
        viewBinder.fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
        })
        scope.launch {
            val context = viewBinder.fragment.requireContext()
            val fragmentManager = viewBinder.fragment.childFragmentManager
            val hasPermission = with(viewBinder) { context.requestMediaPermissions(fragmentManager) }
            // A null result counts as denied.
            if (hasPermission == true) {
                (viewBinder.fragment as AlbumAssetFragment).onMediaItemTakePhoto()
            } else {
                Toast.makeText(viewBinder.fragment.requireContext(), "未获取相机权限", Toast.LENGTH_SHORT)
                    .show();
            }
        }
    }
}
