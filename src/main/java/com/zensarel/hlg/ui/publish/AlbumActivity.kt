/*
 * Screen at route /app/album that lets the user pick media and forwards it to an editor. On each
 * resume it asks for storage permission and opens a multi-select picker. Launch settings are
 * injected into the @Autowired fields on create and again on each new intent. When the picker
 * result arrives, a first item that is a video sends only that item to the video editor route.
 * Otherwise every item becomes an image model for the publish route, and the activity finishes
 * either way. The hash tag, creation id and draft flag are passed through to whichever route is
 * chosen.
 */
package com.zensarel.hlg.ui.publish

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.permission.PermissionHelper
import app.stats.AnalyticsTracker
import app.media.picker.PictureSelectorHelper
import app.util.BuildUtils as VersionHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zensarel.hlg.R
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.PublishVideoEditModel
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import java.io.File

@Route(path = "/app/album")
class AlbumActivity : FragmentActivity() {

    /**
     * Used when the extra is absent and passed to the picker as its selection limit.
     */
    @JvmField
    @Autowired(name = "PIC_MAX_NUM")
    var picMaxNum: Int = 9

    /**
     * Not used here; it is forwarded unchanged to the image publish route.
     */
    @JvmField
    @Autowired(name = "START_INDEX")
    var startIndex: Int = -1

    @JvmField
    @Autowired(name = "SELECT_VIDEO")
    var selectVideo: Boolean = false

    @JvmField
    @Autowired(name = "model_hash_tag")
    var hashTag: HashTag? = null

    @JvmField
    @Autowired(name = "creation_id")
    var creationId: String? = ""

    /**
     * Forwarded only on the video route.
     */
    @JvmField
    @Autowired(name = "CRAFT_ID")
    var craftId: Long = -1L

    @JvmField
    @Autowired(name = "is_draft")
    var isDraft = false

    fun openImagePublish(list: List<LocalMedia>) {
        val uris = ArrayList<Uri>()
        list.forEach {
            uris.add(
                when (VersionHelper.isAndroidQOrLater()) {
                    true -> {
                        Uri.parse(it.path)
                    }
                    false -> {
                        Uri.fromFile(File(it.path))
                    }
                }
            )
        }
        // An empty selection navigates nowhere, and the caller still finishes the activity.
        if (uris.size != 0) {
            val modelList = ArrayList<PublishEditModel>(uris.size)
            val sizeIndex = uris.size
            for (pictureIndex in 0 until sizeIndex) {
                // Every image model gets mediaType 1; the video model in openVideoEditor gets 2.
                modelList.add(PublishEditModel(
                    mediaType = 1,
                    imageModel = PublishEditImageModel(rawUri = uris[pictureIndex]))
                )
            }
            ARouter.getInstance().build("/app/publish")
                .withObject("model_list", modelList)
                .withObject("model_hash_tag", hashTag)
                .withInt("START_INDEX", startIndex)
                .withString("creation_id", creationId)
                .withBoolean("is_draft", isDraft)
                .navigation()
        }
    }

    /**
     * Only the first picked item is used and any others are dropped. The list must not be empty,
     * or indexing it throws.
     */
    fun openVideoEditor(list: List<LocalMedia>) {
        val rawUri: Uri = when(VersionHelper.isAndroidQOrLater()) {
            true -> { Uri.parse(list[0].path) }
            false -> { Uri.fromFile(File(list[0].path)) }
        }
        val publishVideoEditModel = PublishEditModel(
            mediaType = 2,
            videoModel = PublishVideoEditModel(
                rawUri = rawUri
            )
        )
        ARouter.getInstance().build("/app/publish/video")
            .withObject("video_model", publishVideoEditModel)
            .withObject("model_hash_tag", hashTag)
            .withLong("CRAFT_ID", craftId)
            .withString("creation_id", creationId)
            .withBoolean("is_draft", isDraft)
            .navigation()
    }

    /**
     * onCallback runs only when every returned result is granted, and it receives the helper's all
     * flag. Any denial records an analytics event, shows a toast and closes the screen.
     * onRationale is handed to the helper as its before-request hook.
     */
    fun checkStoragePermission(
        fragmentManager: FragmentManager, context: Context, onCallback: (grant: Boolean) -> Unit, onRationale: () -> Unit
    ) {
        PermissionHelper.requestPermissionsIfNeeded(
            context = context,
            fragmentManager = fragmentManager,
            permissions = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            permissionResult = { _, grantResults, all, _ ->
                val granted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
                if (granted) {
                    // Authorization is tracked only when all is true. When results are granted but
                    // all is false, onCallback still runs with false and no event is sent.
                    if (all) {
                        AnalyticsTracker.instance.trackCustom("ALBUM_AUTHORIZE", bundleOf(
                            "creation_id" to creationId,
                            "is_authorize" to true
                        ))
                    }
                    onCallback(all)
                } else {
                    AnalyticsTracker.instance.trackCustom("ALBUM_AUTHORIZE", bundleOf(
                        "creation_id" to creationId,
                        "is_authorize" to false
                    ))
                    Toast.makeText(this, context.getString(R.string.need_permission), Toast.LENGTH_SHORT).show()
                    // Denying permission closes the album screen rather than leaving it empty.
                    finish()
                }
            },
            beforeRequest = onRationale
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onResume reads the fields to open the picker and build routes.
        ARouter.getInstance().inject(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The new intent has to be set before injecting, or the fields would be refilled from the
        // previous intent's extras.
        setIntent(intent)
        ARouter.getInstance().inject(this)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.instance.trackPage("ALBUM_SELECTOR", bundleOf(
            "creation_id" to creationId
        ))
        // This runs on every resume, so the permission check and picker launch repeat each time
        // the screen returns to the foreground. The callback ignores its grant argument, and the
        // rationale hook is empty.
        checkStoragePermission(this.supportFragmentManager, this, {
            PictureSelectorHelper.openMultiSelect(picMaxNum, this, selectVideo)
        }, {
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 188 are handled; any other code gets only the super call.
        if (requestCode == 188) {
            val list = PictureSelector.obtainMultipleResult(data)
            if (list.size > 0) {
                // The route is chosen from the first item's MIME type alone. For example, a
                // selection that starts with a video goes to the video editor with just that
                // video.
                if (PictureMimeType.eqVideo(list[0].mimeType)) {
                    openVideoEditor(list)
                } else {
                    openImagePublish(list)
                }
            }
            // The activity finishes for this request code even when the picker returned nothing.
            finish()
        }
    }

    companion object
}
