/*
 * Builds a 720p-limited editor project from track assets. If the computed duration exceeds
 * maxDuration, it trims long video tracks to an equal share of the limit. It then resizes the
 * project ratio and applies a theme, and emits the project as a one-item observable.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.ksmemorykit.EditorSmartClipTask
import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexUtil
import com.velbeno.utility.Log

import io.reactivex.Observable
import io.reactivex.functions.Function

class ProjectBuilder(private val maxDuration: Double) : Function<List<EditorSdk2.TrackAsset>, Observable<EditorSdk2.VideoEditorProject>> {
    override fun apply(trackAssets: List<EditorSdk2.TrackAsset>): Observable<EditorSdk2.VideoEditorProject> {
        val project = EditorSdk2.VideoEditorProject()
        project.trackAssets = trackAssets.toTypedArray()
        // The later steps work on the project returned here, not on the one built above.
        val videoProject = EditorSdk2Utils.loadProjectWithSizeLimitation(
            project, EditorSdk2Utils.PreviewSizeLimitation.PREVIEW_SIZE_LIMITATION_720P
        )
        val totalDuration = EditorSdk2Utils.getComputedDuration(videoProject)
        Log.i("DordaRexProject", "editDirectly, totalDuration=$totalDuration , maxDuration=$maxDuration")
        if (totalDuration > maxDuration) {
            // Each asset's share is the limit over the asset count. For example, maxDuration 60
            // with 4 assets gives 15. Images and videos of 15 or less keep their range.
            val clippedDuration = maxDuration / videoProject.trackAssets.size
            for (trackAsset in videoProject.trackAssets) {
                // 是视频的时候才裁剪
                if (!EditorSdk2Utils.isSingleImagePath(trackAsset.assetPath) &&
                    EditorSdk2Utils.getVideoTrackDuration(trackAsset.assetPath) > clippedDuration) {
                    // limit too long project
                    Log.i("DordaRexProject", "editDirectly, videoTrack clippedDuration = $clippedDuration")
                    // The range starts at 0, so the head of the video is kept.
                    val timeRange = EditorSdk2Utils.createTimeRange(0.0, clippedDuration)
                    trackAsset.clippedRange = timeRange
                }
            }
        }
        DordaRexUtil.resizeProjectRatio(videoProject)
        EditorSmartClipTask.applyThemeOnProject(videoProject, "", null, null)
        return Observable.just(videoProject)
    }
}
