/*
 * Builds an Epoxy list of feedback image tiles: one album tile, followed by one tile for each
 * selected media item. Assigning selectedFiles triggers a rebuild, so the tiles follow the current
 * selection. The album tile and each delete listener receive this controller. jumpAlbum requests
 * storage read and write permissions through PermissionHelper, passing the result callback and the
 * denial handler along.
 */
package com.zensarel.hlg.ui.setting.feedback

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.airbnb.epoxy.EpoxyController
import com.velbeno.gifshow.models.QMedia
import app.permission.PermissionHelper
import app.feedback.ui.AlbumButtonClickListener
import app.feedback.ui.EmptyClickListener
import app.feedback.ui.FeedbackImageHolderModel
import app.feedback.ui.IdleClickListener
import app.common.PermissionResultCallback
import app.feedback.ui.RemoveMediaClickListener

class FeedBackImageController(
    internal val context: Context,
    internal val activity: Activity,
    internal val supportFragmentManager: FragmentManager
) : EpoxyController() {

    /**
     * Passed as the album tile's uri in place of a media path.
     */
    private val DEFAULT_IMAGE = "DEFAULT"
    var selectedFiles : ArrayList<QMedia>? = null
        set(value) {
            // Only reassignment rebuilds; adding to or removing from the existing ArrayList in
            // place does not.
            field = value
            requestModelBuild()
        }

    var picMaxNum = 9

    internal val REQUEST_CODE = 100

    private fun initPic() {
        // When selectedFiles is null, only the album tile is shown.
        selectedFiles?.let { fileList ->
            for (i in fileList.indices) {
                val media = fileList[i]
                add(FeedbackImageHolderModel().apply {
                    // Index ids run from 0 to n-1, so they never clash with the album tile's -1.
                    id(i)
                    setContext(this@FeedBackImageController.context)
                    setUri(media.path)
                    setOnClickPicListener(IdleClickListener)
                    setOnClickDelListener(RemoveMediaClickListener(media,i,this@FeedBackImageController))
                })
            }
        }
    }

    fun jumpAlbum(supportFragmentManager: FragmentManager, context: Context, onResult: (Boolean) -> Unit = {}, onDenied: () -> Unit){
        PermissionHelper.requestPermissionsIfNeeded(
            context,
            supportFragmentManager,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            PermissionResultCallback(onResult),
            onDenied
        )
    }

    override fun buildModels() {
        add(FeedbackImageHolderModel().apply {
            id(-1L)
            setContext(this@FeedBackImageController.context)
            setUri(DEFAULT_IMAGE)
            setOnClickPicListener(AlbumButtonClickListener(this@FeedBackImageController))
            setOnClickDelListener(EmptyClickListener)
        })
        // The album tile is added before initPic, so it always comes first.
        initPic()
    }
}
