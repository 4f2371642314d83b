/*
 * A texture view that previews a video file or a saved edit project on a loop through a
 * ClipPreviewPlayer. loadFile and loadProject store the source, the session id, the creation id
 * and the error callback, then call startPreview. startPreview builds the project, paints the
 * margin and padding black, and then attaches and plays the player. setActivityLifecycle ties the
 * view to a Lifecycle, so the player is detached on pause, reattached on resume and released on
 * destroy.
 */
package com.zensarel.hlg.ui.publish.video

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.publish.video.EditProjectLoader
import app.publish.video.WorkspaceExtraInfoFiller
import com.kwai.video.clipkit.ClipPreviewPlayer
import com.kwai.video.clipkit.log.ClipEditExtraInfo
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.PreviewTextureView
import com.kwai.video.editorsdk2.model.nano.EditorSdk2

class PublishVideoPathPlayer : PreviewTextureView {

    private var clipPlayer : ClipPreviewPlayer? = null

    private var filePath : String? = null

    /**
     * sessionId, creationId and errorCallback are lateinit and set by both load methods before
     * startPreview runs. startPreview reads sessionId and errorCallback.
     */
    private lateinit var sessionId : String

    private lateinit var creationId : String

    /**
     * When it is non-null it takes precedence over filePath in startPreview.
     */
    private var projectKey : String? = null

    private lateinit var errorCallback : () -> Unit

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr : AttributeSet?) : super(context, attr)

    fun setActivityLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(object : LifecycleObserver {

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                this@PublishVideoPathPlayer.onPause()
                this@PublishVideoPathPlayer.setPreviewPlayer(null)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // The observer removes itself first so it gets no further events. The player is
                // detached from the view before it is released.
                lifecycle.removeObserver(this)
                this@PublishVideoPathPlayer.onPause()
                this@PublishVideoPathPlayer.setPreviewPlayer(null)
                clipPlayer?.release()
                this@PublishVideoPathPlayer.onPause()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                this@PublishVideoPathPlayer.onResume()
                // Skips reattaching when no load call has created a player yet.
                if (clipPlayer != null) {
                    this@PublishVideoPathPlayer.setPreviewPlayer(clipPlayer)
                }
            }
        })
    }

    fun loadFile(path : String, sessionId : String, creationId: String, error : () -> Unit) {
        this.filePath = path
        this.sessionId = sessionId
        this.creationId = creationId
        this.errorCallback = error
        startPreview()
    }

    fun loadProject(key : String, sessionId : String, creationId: String, error : () -> Unit) {
        this.projectKey = key
        this.sessionId = sessionId
        this.creationId = creationId
        this.errorCallback = error
        startPreview()
    }

    private fun startPreview() {
        clipPlayer = ClipPreviewPlayer(this.context)
        clipPlayer?.also { player ->
            try {
                // A project key wins over the file path. Otherwise filePath is opened, and
                // filePath!! throws if neither was set; that exception is caught below like any
                // other load failure.
                player.mProject = projectKey?.run {
                    EditProjectLoader.loadProject(this)
                } ?: EditorSdk2Utils.createProjectWithFile(filePath!!)
            } catch (exception : Exception) {
                exception.printStackTrace()
            }
            // A failed load reports through errorCallback and returns before the session or colors
            // are set and before anything is attached or played.
            if (player.mProject == null) {
                errorCallback()
                return
            }
            player.setSessionId(sessionId, ClipEditExtraInfo().also { editExtraInfo ->
                editExtraInfo.page = "VIDEO_RELEASE"
                WorkspaceExtraInfoFiller.fillExtraInfo(editExtraInfo)
            })
            // Opaque black (red, green and blue 0, alpha 1), used for both the margin and the
            // padding around the video.
            player.mProject.marginColor = EditorSdk2.Color().also { color ->
                color.red = 0f
                color.green = 0f
                color.blue = 0f
                color.alpha = 1f
            }

            player.mProject.paddingColor = EditorSdk2.Color().also { color ->
                color.red = 0f
                color.green = 0f
                color.blue = 0f
                color.alpha = 1f
            }

            // Unlike project loading, a failure in updateProject is rethrown as a RuntimeException
            // instead of going to errorCallback.
            try {
                player.updateProject()
            } catch (e: Exception) {
                e.printStackTrace()
                throw RuntimeException(e)
            }

            player.setLoop(true)

            // The player is attached to this view only after the project is updated, and then
            // starts looping playback.
            this.setPreviewPlayer(player)
            player.play()
        }
    }
}
