/*
 * Resolves preview and output dimensions for editor projects and hands them to thumbnail
 * generators. Preview sizes use the project's computed size, capped by the SDK's 720P limitation
 * unless the project is a single image. Output sizes prefer an explicit positive value on the
 * project and otherwise fall back to the computed size. The thumbnail methods use those output
 * getters to fill in the project's size only for the duration of the generator call.
 */
package editor.preview.size

import app.album.util.CrashReporter
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.ThumbnailGenerator
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.album.impl.AlbumSdkInner

object PreviewSizeHelper {
    @JvmStatic
    fun getPreviewHeight(project: EditorSdk2.VideoEditorProject): Int {
        // Single-image projects keep their full computed height; every other project is limited to
        // 720P, whatever isPreview1080pEnabled returns.
        return if (EditorSdk2Utils.isSingleImageProject(project)) {
            EditorSdk2Utils.getComputedHeight(project)
        } else EditorSdk2Utils.getLimitedHeight(
            EditorSdk2Utils.getComputedWidth(project),
            EditorSdk2Utils.getComputedHeight(project),
            EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P
        )
    }

    @JvmStatic
    fun getProjectOutputHeight(videoEditorProject: EditorSdk2.VideoEditorProject?): Int {
        // Zero or negative means unset, e.g. a projectOutputHeight of 0 falls back to the computed
        // height.
        return if (videoEditorProject != null && videoEditorProject.projectOutputHeight > 0) {
            videoEditorProject.projectOutputHeight
        } else EditorSdk2Utils.getComputedHeight(videoEditorProject)
    }

    @JvmStatic
    fun getPreviewSizeLimitation(): EditorSdk2Utils.PreviewSizeLimitation {
        // Only an external limit of exactly 1080 selects 1080P; any other value yields 720P.
        return if (isPreview1080pEnabled) EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_1080P else EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P
    }

    @JvmStatic
    fun getPreviewWidth(project: EditorSdk2.VideoEditorProject): Int {
        return if (EditorSdk2Utils.isSingleImageProject(project)) {
            EditorSdk2Utils.getComputedWidth(project)
        } else EditorSdk2Utils.getLimitedWidth(
            EditorSdk2Utils.getComputedWidth(project),
            EditorSdk2Utils.getComputedHeight(project),
            EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P
        )
    }

    @JvmStatic
    fun getProjectOutputWidth(videoEditorProject: EditorSdk2.VideoEditorProject?): Int {
        return if (videoEditorProject != null && videoEditorProject.projectOutputWidth > 0) {
            videoEditorProject.projectOutputWidth
        } else EditorSdk2Utils.getComputedWidth(videoEditorProject)
    }

    /**
     * 可选设置是否忽略AE特效
     */
    @JvmStatic
    fun setThumbnailProject(
        thumbnailGenerator: ThumbnailGenerator?,
        videoEditorProject: EditorSdk2.VideoEditorProject?,
        ignoreAEEffects: Boolean
    ) {
        // A missing generator or project is reported rather than thrown, and the call then does
        // nothing.
        if (videoEditorProject == null || thumbnailGenerator == null) {
            CrashReporter.reportException(RuntimeException("setThumbnailProject videoEditorProject or thumbnailGenerator is null"))
            return
        }
        // Original values are saved so they can be written back once the generator has the
        // project; an unset 0 stays 0 for the caller.
        val outputWidth = videoEditorProject.projectOutputWidth
        val outputHeight = videoEditorProject.projectOutputHeight
        videoEditorProject.projectOutputWidth = getProjectOutputWidth(videoEditorProject)
        videoEditorProject.projectOutputHeight = getProjectOutputHeight(videoEditorProject)
        // The generator sees resolved dimensions, e.g. 0x0 becomes the computed size.
        thumbnailGenerator.setProject(
            videoEditorProject,
            ThumbnailGenerator.newProjectThumbnailOptionsBuilder().setIgnoreAEEffects(ignoreAEEffects).build()
        )
        videoEditorProject.projectOutputWidth = outputWidth
        videoEditorProject.projectOutputHeight = outputHeight
    }

    /**
     * 更新Project
     */
    @JvmStatic
    fun updateThumbnailProject(
        thumbnailGenerator: ThumbnailGenerator?,
        videoEditorProject: EditorSdk2.VideoEditorProject?
    ) {
        if (videoEditorProject == null || thumbnailGenerator == null) {
            CrashReporter.reportException(RuntimeException("setThumbnailProject videoEditorProject or thumbnailGenerator is null"))
            return
        }
        // Same save, resolve and restore sequence as setThumbnailProject, but it refreshes the
        // project already set on the generator.
        val outputWidth = videoEditorProject.projectOutputWidth
        val outputHeight = videoEditorProject.projectOutputHeight
        videoEditorProject.projectOutputWidth = getProjectOutputWidth(videoEditorProject)
        videoEditorProject.projectOutputHeight = getProjectOutputHeight(videoEditorProject)
        thumbnailGenerator.updateProject(videoEditorProject)
        videoEditorProject.projectOutputWidth = outputWidth
        videoEditorProject.projectOutputHeight = outputHeight
    }

    /**
     * Queried on every access, so a change in the external player's setting takes effect
     * immediately.
     */
    val isPreview1080pEnabled: Boolean
        get() = AlbumSdkInner.getExternalPlayer().getVideoPreviewSizeLimitation() == 1080
}
