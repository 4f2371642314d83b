package com.velbeno.gifshow.album

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.velbeno.gifshow.album.home.AlbumFragment

/**
 * The album SDK's own screen (AlbumSdk.openAlbumActivity): it hosts the album's main fragment with the
 * options the intent carries; the picked media come back as the activity's result.
 */
open class AlbumActivity : FragmentActivity() {

    private var albumFragment: AlbumFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this)
        container.id = View.generateViewId()
        setContentView(container)
        val existing = supportFragmentManager.findFragmentByTag(TAG) as? AlbumFragment
        albumFragment = existing ?: AlbumFragment().also {
            it.arguments = intent.extras ?: Bundle()
            supportFragmentManager.beginTransaction().replace(container.id, it, TAG).commitNow()
        }
    }

    override fun onBackPressed() {
        if (albumFragment?.onBackPressed() == true) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        private const val TAG = "album_main_fragment"
    }
}
