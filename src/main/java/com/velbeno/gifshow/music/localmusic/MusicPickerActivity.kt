/*
 * Hosts the music picker fragment behind a check for the WRITE_EXTERNAL_STORAGE permission. On
 * create it keeps the screen on and sets a container layout. If the permission is already granted
 * it attaches the fragment at once; otherwise it asks for it, attaches the fragment when granted
 * and finishes on denial or error. Attaching the fragment also starts a music rescan when the last
 * recorded scan is at least a day old. Closing plays a custom exit animation.
 */
package com.velbeno.gifshow.music.localmusic

import android.Manifest
import android.os.Bundle
import android.view.WindowManager
import app.ui.strings.BubbleAnimationHelper
import com.velbeno.gifshow.activity.GifshowActivity
import com.velbeno.gifshow.music.R
import com.velbeno.gifshow.music.utils.MusicFileUtils
import lib.permission.model.Permission
import lib.util.common.app.permission.PermissionUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class MusicPickerActivity : GifshowActivity() {
    override fun getUrl(): String = "ks://musicpicker"

    /**
     * Created lazily on first access, so every call to replaceFragment reuses the same instance.
     */
    val mFragment: MusicPickerFragment by lazy {
        MusicPickerFragment()
    }

    private fun replaceFragment() {
        val args = Bundle()
        // Copies all launch extras into the fragment's arguments, including the "duration" key
        // that the fragment reads in onCreate.
        args.putAll(intent.extras)
        mFragment.arguments = args

        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, mFragment)
            // Unlike commit, this does not throw if the activity's state was already saved, for
            // example when the permission result arrives late.
            commitAllowingStateLoss()
        }
        scanMediaStoreIfNeed()
    }

    private fun scanMediaStoreIfNeed() {
        val lastScanTime = BubbleAnimationHelper.lastScanTime()
        // A zero timestamp skips the rescan. Example: a last scan 25 hours ago passes the 24-hour
        // threshold, while one 23 hours ago does not.
        if (lastScanTime != 0L && System.currentTimeMillis() - lastScanTime >= TimeUnit.DAYS.toMillis(1)) {
            MusicFileUtils.scanMusic(null)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so this exit transition is used instead of the default one.
        overridePendingTransition(R.anim.scale_up, R.anim.slide_out_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Keeps the display on for the whole life of this window.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (PermissionUtils.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            replaceFragment()
        } else {
            PermissionUtils
                .requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Permission> {
                    override fun accept(p: Permission) {
                        if (p.granted) {
                            replaceFragment()
                        } else {
                            // A denial closes the picker instead of showing the list.
                            finish()
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        t.printStackTrace()
                        finish()
                    }
                })
        }
    }
}
