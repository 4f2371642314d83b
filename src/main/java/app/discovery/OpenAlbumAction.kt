/*
 * Builds album options with single selection, photo taking and a one-entry tab list, then passes
 * the fragment, those options and 201 to AlbumSdk.openAlbumActivity.
 */
package app.discovery

import com.zensarel.hlg.ui.discovery.CoverChooseFragment
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.AlbumSdk

class OpenAlbumAction(val fragment: CoverChooseFragment) : (Boolean) -> Unit {
    /**
     * permissionGranted is never read, so every call opens the album.
     */
    override fun invoke(permissionGranted: Boolean) {
        val albumLimitOption = AlbumLimitOption.Builder()
            .singleSelect(true)
            .build()
        val fragmentOption = AlbumFragmentOption.Builder()
            .takePhoto(true)
            .tabList(intArrayOf(1))
            .build()

        val options = AlbumOptions.Builder()
            .fragment(fragmentOption)
            .limit(albumLimitOption)
            .build()
        AlbumSdk.openAlbumActivity(fragment, options, 201)
    }
}
